/*
 * Stands in for the interface that the data-binding compiler generates in each app (it is not in
 * databinding-runtime); this app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
