/* Stand-in for MaterialIntroView's Focus (the app's copy under co.view.materialintro; not served by any registry). */
package co.view.materialintro.shape;

public enum Focus {
    ALL, MINIMUM, NORMAL
}
