import processing.core.PApplet;
import processing.core.PShape;

public class pshape_tut4 extends PApplet {

  PShape ofig;
  // The whole figure loaded from the SVG
  PShape fig;
  // The main body
  PShape body;
  // The left arm
  PShape left_arm;
  // The right arm
  PShape right_arm;
  // The left leg
  PShape left_leg;
  // The right leg
  PShape right_leg;
  
  public void setup() {
    size(500, 500);
    fig = loadShape("figure2.svg");

    body = fig.getChild("body");
    left_arm = fig.getChild("left_arm");
    right_arm = fig.getChild("right_arm");
    left_leg = fig.getChild("left_leg");
    right_leg = fig.getChild("right_leg");

    // Hide the pivot point markers
    // left arm 
    left_arm.getChild("pivot_left_arm").setVisible(false);
    //right arm 
    right_arm.getChild("pivot_right_arm").setVisible(false);
    //  left leg 
    left_leg.getChild("pivot_left_leg").setVisible(false);
    //  right leg 

    right_leg.getChild("pivot_right_leg").setVisible(false);
  }


  public void draw() {
    background(255);
    shape(fig, 0, 0);
  }

  float r_arm = 0;
  float r_leg = 0;
  public void mouseMoved() { 
    // One pixel of vertical motion is one degree: 30 px down gives about 0.52 rad.
    float d = radians(mouseY-pmouseY);

    // A step that would leave (-90°, 90°) is dropped whole, not clamped.
    if ((r_arm + d < HALF_PI) && (r_arm + d > -HALF_PI)) { 
      r_arm += d;
      // Rotate the left arm around its pivot point 
      rotateShape(left_arm, "pivot_left_arm", d);
      // Opposite rotation for the right arm 
      rotateShape(right_arm, "pivot_right_arm", -d);
    }

    // Legs stay strictly within (-60°, 0°); from the start only upward motion moves them.
    if ((r_leg + d < 0) && (r_leg + d > -PI/3)) { 
      r_leg += d;
      // Rotate the left leg around its pivot point 
      rotateShape(left_leg, "pivot_left_leg", d);
      // Opposite rotation for the right leg 
      rotateShape(right_leg, "pivot_right_leg", -d);
    }
  }

  public void rotateShape(PShape s, String pivot, float angle) {
    // Pivot x and y come from the marker's first two params.
    float[] locations = s.getChild(pivot).getParams(); 
    float pivotX = locations[0];
    float pivotY = locations[1];
    // Transforms accumulate on the shape; this order turns it about the pivot instead of the
    // origin.
    // Set to pivot point
    s.translate(pivotX, pivotY);
    // Rotate around the pivot 
    s.rotate(angle); 
    // Move back to original position, i.e. subtracting the pivot point
    s.translate(-pivotX, -pivotY);
  }   

  static public void main(String[] passedArgs) {
    String[] appletArgs = new String[] { "--bgcolor=#c4c4c4", "pshape_tut4" };
    PApplet.main(appletArgs);
  }
}
