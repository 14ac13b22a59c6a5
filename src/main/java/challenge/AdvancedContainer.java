/*
 * A robot whose behavior is an AdvancedBase built from the given strategies.
 */
package challenge;

public class AdvancedContainer extends SimpleRobot {

  public AdvancedContainer(TargetingStrategy[] targeting, MovementStrategy m) {
    behavior = new AdvancedBase(this, targeting, m);
  }

}
