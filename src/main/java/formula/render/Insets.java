/*
 * Holds a mutable four-sided integer margin that FormulaBox uses as pixel padding. equals compares
 * all four sides, and hashCode combines them in left, top, right, bottom order, so equal instances
 * hash alike. The fields are public and mutable, so an instance changed after being placed in a
 * hash-based collection can no longer be found by lookup.
 */
package formula.render;

public class Insets {
    public int left, top, right, bottom;

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "Insets{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This is an exact class check, so an instance of a subclass never equals an Insets.
        if (o == null || Insets.class != o.getClass()) return false;
        Insets insets = (Insets) o;
        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        return top == insets.top;
    }

    @Override
    public int hashCode() {
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }
}
