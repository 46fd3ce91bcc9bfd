import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import processing.core.PApplet;
import processing.event.MouseEvent;

public class pshape_tut4Test {

  static final int WHITE = 0xffffffff, BODY = 0xff0000ff, ARM = 0xffff0000, LEG = 0xff00ff00;
  // Draws only on request once set up, so get() never reads a frame half painted
  pshape_tut4 s = new pshape_tut4() {
    public void setup() {
      super.setup();
      noLoop();
    }
  };

  @Before
  public void start() throws Exception {
    PApplet.runSketch(new String[] { "--bgcolor=#c4c4c4", "pshape_tut4" }, s);
    // Setup and the first draw() are done
    while (s.frameCount < 2) Thread.sleep(20);
    moveTo(250);
  }

  // Posts a mouse move as the window's listener does, then waits for the next frame.
  // A java.awt MouseEvent made here can deadlock with AWT's X thread as its class loads.
  void moveTo(int y) throws Exception {
    s.postEvent(new MouseEvent(null, 0, MouseEvent.MOVE, 0, 250, y, 0, 0));
    int frame = s.frameCount;
    s.redraw();
    while (s.frameCount == frame) Thread.sleep(5);
  }

  @Test
  public void showsFigureWithoutMarkers() {
    assertEquals(WHITE, s.get(20, 20));
    assertEquals(BODY, s.get(250, 200));
    assertEquals(ARM, s.get(390, 135));
    assertEquals(ARM, s.get(110, 135));
    assertEquals(LEG, s.get(270, 440));
    assertEquals(LEG, s.get(230, 440));
    // The markers would show black by each joint
    assertEquals(ARM, s.get(293, 138));
    assertEquals(BODY, s.get(213, 138));
    assertEquals(LEG, s.get(273, 303));
    assertEquals(LEG, s.get(233, 303));
  }

  @Test
  public void mouseTurnsLimbsAboutJoints() throws Exception {
    // Down 50 px: arms lower 50 degrees, legs cannot go past 0
    moveTo(300);
    assertEquals(ARM, s.get(354, 212));
    assertEquals(LEG, s.get(270, 440));
    // Back up: legs spread 50 degrees about the hips
    moveTo(250);
    assertEquals(LEG, s.get(377, 390));
    assertEquals(LEG, s.get(123, 390));
    // Up 50 more: arms rise about the shoulders, legs would pass -60 and stay
    moveTo(200);
    assertEquals(ARM, s.get(354, 58));
    assertEquals(ARM, s.get(146, 58));
    assertEquals(LEG, s.get(377, 390));
    // A jump past the arms' range is dropped whole
    moveTo(50);
    assertEquals(ARM, s.get(354, 58));
  }
}
