/* Stand-in for MaterialIntroView's MaterialIntroListener (the app's copy under co.view.materialintro; not served by any registry). */
package co.view.materialintro.animation;

public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}
