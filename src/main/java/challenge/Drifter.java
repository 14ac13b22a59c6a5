/*
 * Combines Direct, Linear and Circular targeting, as indices 0 to 2, with WallSurf movement.
 */
package challenge;

public class Drifter extends AdvancedContainer {

  public Drifter() {
    super(new TargetingStrategy[]{ new Direct(), new Linear(), new Circular()}, new WallSurf());
  }

}
