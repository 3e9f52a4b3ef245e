/*
 * Models one dot that moves by a fixed step on each move call, bounces off the walls of a
 * rectangle and is drawn as a circle outline.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

class Molecule {

    double x, y, dx, dy;
    Color color;
    int size;

    Molecule(double x1, double y1, double dx1, double dy1,  int size1, Color color1) {
        x = x1;
        y = y1;
        dx = dx1;
        dy = dy1;
        color = color1;
        size = size1;
    }

    public void draw(Graphics g, int dia) {
        g.setColor(color);
        g.drawOval((int)x,(int)y,size,size);
    }

    /**
     * An overshoot past a wall is mirrored back inside and the step on that axis flips sign. For
     * example, box.x 0, x 2 and dx -5 give x -3, then dx becomes 5 and x becomes 3. The right and
     * bottom tests add size, so the whole circle stays inside.
     */
    public void move(Rectangle box) {
        x += dx;
        y += dy;
        if ((x < box.x) && (dx < 0)) {
            dx = -dx;
            x -= 2*(x - box.x);
        }
        else {
            if ((x+size > box.x+box.width) && (dx > 0)) {
                dx = -dx;
                x -= 2*(x + size - (box.x + box.width));
            }
        }
        if ((y < box.y) && (dy < 0)) {
            dy = -dy;
            y -= 2*(y - box.y);
        }
        else {
            if ((y+size > box.y+box.height) && (dy > 0)) {
                dy = -dy;
                y -= 2*(y + size - (box.y + box.height));
            }
        }
    }

    public void setColor(Color color1) {
        color = color1;
    }
}
