package challenge;

import java.util.Vector;

import robocode.ScannedRobotEvent;

/**
 * Drives a circuit of corner points inset by border. When the enemy fires, it reacts with a random
 * tactic.
 */
public class WallSurf implements MovementStrategy {

  private enum Tactic {
    HALT, DECCELERATE, CHANGEDIRECTION, IGNORE
  }
  /**
   * last persists between calls, so HALT keeps the robot stopped until a later shot or close-range
   * turnaround replaces it.
   */
  private Tactic last = null;
  /**
   * While true, DECCELERATE caps speed at 2. It is cleared once speed is 2 or less, which ends the
   * cap.
   */
  boolean decelerating = true;
  boolean clockwise = false;
  int ahead = 1;
  /**
   * 0 while heading for the nearest corner, 1 after reaching it, 2 after the next one.
   */
  int initial = 0;
  double border = 20;
  Point goal = new Point(0,0);

  public void move(SimpleRobotBehavior r, ScannedRobotEvent e, double s) {
    Point pos = new Point(r.getX(), r.getY());
    if(s > 0){
      //enemy fired: take random action
      Vector<Tactic> choices = new Vector<Tactic>();
      choices.add(Tactic.HALT);
      choices.add(Tactic.DECCELERATE);
      choices.add(Tactic.CHANGEDIRECTION);
      choices.add(Tactic.IGNORE);
      //do not repeat the previous option, nor decelerate after halting
      if (last == Tactic.HALT)
        choices.remove(Tactic.DECCELERATE);
      if (last != null)
        choices.remove(last);
      //remove change direction when near a corner
      if (Math.min(pos.getX(), 800-pos.getX()) <= 150 && Math.min(pos.getY(), 600-pos.getY()) <= 150)
        choices.remove(Tactic.CHANGEDIRECTION);
      //choose option at random
      last = choices.get((int) (Math.random() * choices.size()));
      //switch corner, change direction
      if (last == Tactic.CHANGEDIRECTION) {
        clockwise = !clockwise;
        changeCorner();
      }
      decelerating = true;
    }
    else {
      // Within 100 of the enemy and outside the corner zones, an enemy within 90 degrees of the
      // driving direction reverses the circuit.
      if (e.getDistance() < 100 && !(Math.min(pos.getX(), 800-pos.getX()) <= 150 && Math.min(pos.getY(), 600-pos.getY()) <= 150)) {
        //get relative bearing to enemy
        double bear = e.getBearing();
        //map bearing if driving backwards
        if (ahead == -1)
          bear = Utils.normalRelativeAngle(bear + 180);
        //if the enemy is ahead of us, turn around
        if (Math.abs(bear) < 90) {
          last = Tactic.CHANGEDIRECTION;
          clockwise = !clockwise;          
          changeCorner();
        }
      }
    }
    //if initial
    if (initial == 0) {
      //init the goal
      Point goalX = null;
      if (pos.getX() >= 400)
        goalX = new Point(800 - border, 0);
      else
        goalX = new Point(border, 0);
      Point goalY = null;
      if (pos.getY() >= 300)
        goalY = new Point(0, 600 - border);
      else
        goalY = new Point(0, border);
      goal = goalX.add(goalY);
    }
    //determine destination
    Point dir = goal.subtract(pos);
    //get distance to cornerpoint
    double dist = dir.length();
    //if we are close to cornerpoint : switch to next one
    if (dist <= 120 || (dist <= 300 && initial == 0)) {
      changeCorner();
      if (initial < 2)
        initial++;
    }
    //bound vector
    dir = dir.withX(Math.signum(dir.getX())*Math.min(40, Math.abs(dir.getX())));
    dir = dir.withY(Math.signum(dir.getY())*Math.min(40, Math.abs(dir.getY())));
    //determine angle towards destination
    double toTurn = Utils.normalRelativeAngle(dir.angle() - r.getHeading());
    //if angle is more than 90 deg : drive in reverse
    if (Math.abs(toTurn) > 90) {
      ahead = -1;
      toTurn = Utils.normalRelativeAngle(toTurn + 180);
    }
    else
      ahead = 1;
    //turn towards destination
    r.turn(toTurn);
    //in the beginning while still turning, or when not facing the destination : go slow
    if (Math.abs(toTurn) <= 90) {
      // Before the second corner, speed stays at 2 unless the robot faces the destination within 4
      // degrees.
      if (initial > 1 || Math.abs(toTurn) <= 4)
        r.setMaxVelocity(dist);
      else
        r.setMaxVelocity(2);
    }
    else
      r.setMaxVelocity(2);
    //if decceleration : decc until 2
    if (last == Tactic.DECCELERATE && decelerating) {
      if (r.getVelocity() > 2)
        r.setMaxVelocity(2);
      else
        decelerating = false;
    }
    //if halting : stop
    if (last == Tactic.HALT)
      r.setMaxVelocity(0);
    //drive
    r.ahead(ahead*dist);
  }

  /**
   * Steps to the next corner. Clockwise order is (border, border), (border, 600-border),
   * (800-border, 600-border), (800-border, border); the other direction reverses it. goal must sit
   * on one of these corners.
   */
  private void changeCorner() {
    if (clockwise) {
      if (goal.getX() == border)
        if (goal.getY() == border)
          goal = goal.withY(600 - border);
        else
          goal = goal.withX(800 - border);
      else
        if (goal.getY() == border)
          goal = goal.withX(border);
        else
          goal = goal.withY(border);

    }
    else {
      if (goal.getX() == border)
        if (goal.getY() == border)
          goal = goal.withX(800 - border);
        else
          goal = goal.withY(border);
      else
        if (goal.getY() == border)
          goal = goal.withY(600 - border);
        else
          goal = goal.withX(border);        
    }
  }

}
