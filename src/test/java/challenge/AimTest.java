package challenge;

import static challenge.TestRobot.enemy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import robocode.Bullet;

public class AimTest {

  TestRobot robot = new TestRobot(new Still(), new Direct(), new Linear(), new Circular());

  double gunTurn(TargetingStrategy aim, double enemyHeading) {
    aim.target(robot.behavior, enemy(100, 90, 200, enemyHeading, 8));
    return robot.gunTurn;
  }

  @Test public void eachAimTurnsTheGunToItsPredictionOfTheEnemy() {
    // We stand at (400, 300) facing up, the gun hot; the enemy is at (600, 300), driving up at 8.
    robot.gunHeat = 1;
    assertEquals(90, gunTurn(new Direct(), 0), 1e-9);
    // A bullet of power 3 flies 11 a turn: 29 turns on, the enemy at (600, 532) is in reach.
    assertEquals(Math.toDegrees(Math.atan2(200, 232)), gunTurn(new Linear(), 0), 1e-9);
    // An enemy that turns about each turn stays where it is.
    Circular circular = new Circular();
    gunTurn(circular, 180);
    assertEquals(90, gunTurn(circular, 0), 3);
  }

  @Test public void powerGrowsWithDistanceAndShotsStayInTheFieldAndNearTheGun() {
    // From (50, 50) the enemy stands still up and to the right, the gun 10 degrees short of it.
    robot.x = 50;
    robot.y = 50;
    robot.gunHeading = 35;
    for (TargetingStrategy aim : new TargetingStrategy[] { new Linear(1, 3, 600, 200), new Circular(1, 3, 600, 200) }) {
      robot.fired.clear();
      for (double distance : new double[] { 150, 400, 700 })
        aim.target(robot.behavior, enemy(100, 45, distance, 0, 0));
      assertEquals(3, robot.fired.size());
      for (int i=0; i<3; i++)
        assertEquals(i + 1, robot.fired.get(i).getPower(), 1e-9);
      assertNull(aim.target(robot.behavior, enemy(100, 45, 1100, 0, 0)));
      for (double gunHeading : new double[] { 0, 90 }) {
        robot.gunHeading = gunHeading;
        assertNull(aim.target(robot.behavior, enemy(100, 45, 400, 0, 0)));
      }
      robot.gunHeading = 35;
    }
    Bullet direct = new Direct().target(robot.behavior, enemy(100, 45, 150, 0, 0));
    assertEquals(3, direct.getPower(), 0);
  }

}
