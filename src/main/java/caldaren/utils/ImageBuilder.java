package caldaren.utils;

import java.awt.Image;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Simple one-shot ImageProducer for creating runtime generated Images.
 */
public class ImageBuilder implements ImageProducer {
  public int[] pixels;
  public int width, height;

  private ColorModel model = ColorModel.getRGBdefault();
  private Vector consumers = new Vector();
  private Image img;

  public ImageBuilder(int width, int height) {
    this.width = width;
    this.height = height;
    pixels = new int[width * height];
  }

  /**
   * Each consumer is registered once; repeated adds are ignored so headers are not sent twice.
   */
  public synchronized void addConsumer(ImageConsumer ic) {
    if (isConsumer(ic)) return;
    consumers.addElement(ic);
    ic.setHints(ImageConsumer.TOPDOWNLEFTRIGHT
      | ImageConsumer.SINGLEPASS);
    ic.setDimensions(width, height);
    ic.setProperties(new Hashtable());
    ic.setColorModel(model);
  }

  public synchronized boolean isConsumer(ImageConsumer ic) {
    return consumers.contains(ic);
  }

  public synchronized void removeConsumer(ImageConsumer ic) {
    consumers.removeElement(ic);
  }

  /**
   * Ignored; pixels are always sent top-down left-right in one pass anyway.
   */
  public void requestTopDownLeftRightResend(ImageConsumer ic) {}

  /**
   * Every registered consumer, not only ic, receives the full buffer again, so earlier consumers
   * get repainted with current pixels.
   */
  public void startProduction(ImageConsumer ic) {
    addConsumer(ic);
    // send the whole pixel buffer to every registered consumer, enumerating a copy so that a
    // consumer that adds or removes itself meanwhile skips none of the others
    for(Enumeration e = ((Vector)consumers.clone()).elements(); e.hasMoreElements(); ) {
      ImageConsumer c = (ImageConsumer)e.nextElement();
      c.setPixels(0, 0, width, height, model, pixels, 0, width);
      c.imageComplete(ImageConsumer.SINGLEFRAMEDONE);
    }
  }
}
