/* Stand-in for MaterialIntroView's ShapeType (the app's copy under co.view.materialintro; not served by any registry). */
package co.view.materialintro.shape;

public enum ShapeType {
    CIRCLE, RECTANGLE
}
