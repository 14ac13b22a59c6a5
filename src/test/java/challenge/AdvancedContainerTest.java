/*
 * Checks an AdvancedContainer built from Still and three aims. At start it sweeps the radar, and
 * each turn it fires with the drawn aim and turns the radar past the seen enemy. On a turn without
 * a scan it sweeps again and never moves the body.
 */
package challenge;

import static challenge.TestRobot.enemy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdvancedContainerTest {

  @Test public void aRobotComposedOfOtherAimsAndStillFiresWithTheDrawnAimAndStaysPut() {
    TestRobot robot = new TestRobot(new Still(), new Linear(), new Circular(), new Direct());
    AdvancedBase base = (AdvancedBase) robot.behavior;
    base.start();
    // The start sweep turns the radar two full circles.
    assertEquals(720, robot.radarTurn, 0);
    // The enemy stands still 30 degrees to the right, the gun 5 degrees short of it.
    robot.gunHeading = 25;
    for (int n=0; n<10; n++) {
      int drawn = base.next;
      robot.turn(enemy(100, 30, 300, 0, 0));
      assertEquals(n + 1, robot.fired.size());
      assertTrue(base.bulletlist[drawn].contains(robot.fired.get(n)));
      assertEquals(5, robot.gunTurn, 1e-9);
      // With the radar at heading 0, the expected turn goes 10 degrees past the enemy's 30-degree
      // bearing.
      assertEquals(40, robot.radarTurn, 1e-9);
    }
    // A turn with no scan event falls back to the full sweep.
    robot.turn();
    assertEquals(720, robot.radarTurn, 0);
    assertEquals(0, robot.distance, 0);
    assertEquals(0, robot.bodyTurn, 0);
    // NaN is TestRobot's initial value, so this shows setMaxVelocity was never called.
    assertTrue(Double.isNaN(robot.maxVelocity));
  }

}
