/* Stand-in for MaterialIntroView's FocusGravity (the app's copy under co.view.materialintro; not served by any registry). */
package co.view.materialintro.shape;

public enum FocusGravity {
    LEFT, CENTER, RIGHT
}
