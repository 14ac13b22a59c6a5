/*
 * An immutable 2-D point or vector: the fields are final, and each operation returns a new Point
 * instead of changing this one.
 */
package challenge;

/**
 * A point or vector on the battle field.
 */
public class Point {

  private final double x;
  private final double y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public Point withX(double x) {
    return new Point(x, y);
  }

  public Point withY(double y) {
    return new Point(x, y);
  }

  public Point add(Point p) {
    return new Point(x + p.x, y + p.y);
  }

  public Point subtract(Point p) {
    return new Point(x - p.x, y - p.y);
  }

  public double length() {
    return Math.sqrt(x*x + y*y);
  }

  /**
   * Compass heading of this vector.
   */
  public double angle() {
    // Passes (x, y) rather than (y, x), so 0 points along +y and 90 along +x; for example (1, 0)
    // gives 90.
    return Utils.atan2(x, y);
  }

}
