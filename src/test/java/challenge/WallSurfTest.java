/*
 * Tests WallSurf's corner circuit and its reactions to enemy shots and close enemies. The test
 * calls move directly on a TestRobot and reads or presets the strategy's goal, clockwise, initial
 * and ahead fields. The moveFrom helper places the robot and passes a still enemy 400 straight
 * ahead, with the given shot power.
 */
package challenge;

import static challenge.TestRobot.enemy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.HashSet;

import org.junit.Test;

public class WallSurfTest {

  /**
   * Kept in its own field so the tests can read and preset its package fields.
   */
  WallSurf surf = new WallSurf();
  TestRobot robot = new TestRobot(surf, new Direct(), new Linear(), new Circular());

  void moveFrom(double x, double y, double shot) {
    robot.x = x;
    robot.y = y;
    surf.move(robot.behavior, enemy(100, 0, 400, 0, 0), shot);
  }

  void assertGoal(double x, double y) {
    assertEquals(x, surf.goal.getX(), 0);
    assertEquals(y, surf.goal.getY(), 0);
  }

  @Test public void drivesFromTheNearestCornerRoundTheCircuit() {
    moveFrom(100, 100, 0);
    // The goals seen in this test are (780, 20), (780, 580), (20, 580) and (20, 20), visited in
    // that order from a start near (100, 100).
    assertGoal(780, 20);
    // Facing left, the goal lies behind, 45 degrees to the right of the tail.
    robot.heading = 270;
    moveFrom(100, 100, 0);
    assertEquals(45, robot.bodyTurn, 1e-9);
    // The negative distance drives backward the full straight-line length from (100, 100) to (780,
    // 20).
    assertEquals(-Math.hypot(680, 80), robot.distance, 1e-9);
    moveFrom(700, 60, 0);
    assertGoal(780, 580);
    moveFrom(760, 500, 0);
    assertGoal(20, 580);
    moveFrom(60, 540, 0);
    assertGoal(20, 20);
  }

  @Test public void aShotIsMetByAnotherReactionThanTheLastAndNeverSlowingAfterHalting() {
    surf.initial = 2;
    surf.goal = new Point(780, 20);
    robot.velocity = 8;
    HashSet<String> seen = new HashSet<String>();
    String last = "";
    for (int n=0; n<300; n++) {
      boolean clockwise = surf.clockwise;
      moveFrom(400, 300, 1);
      // Sorts the reaction into four kinds: circuit reversed, halted (max velocity 0), slowed to
      // 2, or ignored.
      String now = surf.clockwise != clockwise ? "turn" : robot.maxVelocity == 0 ? "halt"
        : robot.maxVelocity == 2 ? "slow" : "ignore";
      // Two shots in a row never get the same reaction.
      assertNotEquals(last, now);
      assertFalse(last.equals("halt") && now.equals("slow"));
      seen.add(now);
      last = now;
    }
    // Over 300 shots, all four reactions must appear.
    assertEquals(4, seen.size());
    // Near a corner the circuit is never reversed.
    boolean clockwise = surf.clockwise;
    for (int n=0; n<100; n++) {
      moveFrom(100, 100, 1);
      assertEquals(clockwise, surf.clockwise);
    }
  }

  @Test public void anEnemyCloseAheadReversesTheCircuitOutsideTheCorners() {
    surf.initial = 2;
    surf.goal = new Point(780, 20);
    robot.x = 400;
    robot.y = 300;
    // Each case holds enemy distance, bearing and driving direction. A reversal is expected only
    // when the enemy is close and on the side the robot drives toward: 50 away at 30 degrees going
    // forward, or at 150 degrees going backward.
    double[][] cases = { { 50, 30, 1 }, { 50, 150, 1 }, { 150, 0, 1 }, { 50, 150, -1 } };
    boolean[] reverses = { true, false, false, true };
    for (int i=0; i<4; i++) {
      boolean clockwise = surf.clockwise;
      surf.ahead = (int) cases[i][2];
      surf.move(robot.behavior, enemy(100, cases[i][1], cases[i][0], 0, 0), 0);
      assertEquals(reverses[i], surf.clockwise != clockwise);
    }
    // Near a corner, even an enemy 50 straight ahead leaves the circuit unchanged.
    robot.x = 100;
    robot.y = 100;
    boolean clockwise = surf.clockwise;
    surf.move(robot.behavior, enemy(100, 0, 50, 0, 0), 0);
    assertEquals(clockwise, surf.clockwise);
  }

}
