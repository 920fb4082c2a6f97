/*
 * Turns the device's pixel size into a density-independent orthographic canvas and keeps the zoom
 * and scroll state used to draw and touch a larger map on it. The constructor fixes screenRatio
 * and orthofSize, and every later conversion (device size, GL projection, touch-to-canvas mapping)
 * goes through those two values plus zoomRatio and scrollingRect.origin. Gestures only record
 * intent: zoom sets a reclamp flag and scrollingView with inertia adds to objectiveScrollX/Y.
 * updateScrolling must then run once per frame to apply it, decay inertia and step any centerMapTo
 * animation. scroll is the single place that clamps and moves the origin.
 */
package BrinoLia;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import QuateRio.AGGLSurfaceView;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import QualeLin.AGBasicString;

import android.content.pm.ActivityInfo;
import android.opengl.GLES10;
import android.util.DisplayMetrics;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

public class AGScreenManager {

 /**
  * Pixels per density-independent unit, as passed in by the caller.
  */
 public float screenDensity;
 /**
  * Factor that stretches the shortest side to at least 480 canvas units; never below 1.
  */
 public float screenRatio;
 private boolean zoomEnabled;
 /**
  * Current zoom; appliedZoom is only the value the last applyCameraForGameArray call used.
  */
 public float zoomRatio;
 public float appliedScreenWidth, appliedScreenHeight, appliedZoom;
 public AG2DSize orthofSize;
 public float zoomMax;
 private boolean zoomMaxEnabled;
 private boolean zoomMinEnabled;
 private boolean scrollingEnabled;
 public boolean stopScrolling;
 public AG2DPoint inerciaScrolling;
 public AG2DRect scrollingRect;
 /**
  * objectiveScroll holds drag still to be applied; programmedScroll is the per-step move repeated
  * while repeatedSteps stays above zero.
  */
 public float programmedScrollX, programmedScrollY, repeatedSteps, objectiveScrollX, objectiveScrollY, acumulativeDistanceScrolling;
 private boolean applyScrollByZoom;
 public boolean applyingZoom;

 public AG2DPoint pointZoom, previousPointZoom, point, previousPoint, originalPoint, originalPreviousPoint;

 public AGScreenManager(AG2DSize size, float screnDensity) {
  this.screenDensity = screnDensity;

  // Se calcula el screen ratio en funcion del tamaño de resolucion que
  // quiere el desarrollador
  float expectedMinScreenResolution = 480.0f;

  // Worked example: 1080x1920 pixels at density 3 gives 360x640 units, min 360, ratio 480/360 =
  // 1.333 and a canvas of 480x853.3.
  float minResolution = AGMath.minFloat(size.width / screenDensity, size.height / screenDensity);
  screenRatio = expectedMinScreenResolution / minResolution;

  // Si el ratio es menor que 1, forzamos a 1.
  if (screenRatio < 1.0f) {
   screenRatio = 1.0f;
  }

  orthofSize = AG2DSize.AG2DSizeMake(size.width / screenDensity * screenRatio, size.height / screenDensity * screenRatio);

  appliedScreenWidth = orthofSize.width;
  appliedScreenHeight = orthofSize.height;

  applyScrollByZoom = false;
  zoomEnabled = false;
  zoomRatio = 1.0f;
  appliedZoom = 1.0f;
  applyingZoom = false;
  zoomMax = 2.5f;
  zoomMaxEnabled = true;
  zoomMinEnabled = true;
  scrollingEnabled = false;
  stopScrolling = false;
  inerciaScrolling = AG2DPoint.AG2DPointMake(0.0f, 0.0f);
  scrollingRect = AG2DRect.AG2DRectMake(0.0f, 0.0f, 0.0f, 0.0f);
  programmedScrollX = 0.0f;
  programmedScrollY = 0.0f;
  repeatedSteps = 0.0f;
  objectiveScrollX = 0.0f;
  objectiveScrollY = 0.0f;
  acumulativeDistanceScrolling = 0.0f;

  pointZoom = AG2DPoint.AG2DPointMake(0.0f, 0.0f);
  previousPointZoom = AG2DPoint.AG2DPointMake(0.0f, 0.0f);
  point = AG2DPoint.AG2DPointMake(0.0f, 0.0f);
  previousPoint = AG2DPoint.AG2DPointMake(0.0f, 0.0f);
  originalPoint = AG2DPoint.AG2DPointMake(0.0f, 0.0f);
  originalPreviousPoint = AG2DPoint.AG2DPointMake(0.0f, 0.0f);
 }

 public void release() {

  // Returns the held point and size objects through AGTemplateFunctions.Delete; the manager should
  // not be used afterwards.
  AGTemplateFunctions.Delete(orthofSize);
  AGTemplateFunctions.Delete(inerciaScrolling);
  AGTemplateFunctions.Delete(pointZoom);
  AGTemplateFunctions.Delete(previousPointZoom);
  AGTemplateFunctions.Delete(point);
  AGTemplateFunctions.Delete(previousPoint);
  AGTemplateFunctions.Delete(originalPoint);
  AGTemplateFunctions.Delete(originalPreviousPoint);
 }

 public void setScreenSize(float newWidth, float newHeight) {
  // Actualizamos el tamaño
  orthofSize.width = appliedScreenWidth = newWidth;
  orthofSize.height = appliedScreenHeight = newHeight;

  AG.EM().VM().fixChangeScreenSize();
 }

 public float canvasWidth() {
  return orthofSize.width;
 }

 public float canvasHeight() {
  return orthofSize.height;
 }

 public float deviceWidth() {
  // Undoes the constructor scaling: 480 / (1.333 / 3) gives back 1080 pixels in the example.
  return (orthofSize.width / (screenRatio / screenDensity));
 }

 public float deviceHeight() {
  return (orthofSize.height / (screenRatio / screenDensity));
 }

 public boolean deviceNaturalPortrait() {
  // Determine screen rotation
  WindowManager windowManager = (WindowManager)AG.mainActivity.getWindowManager();
  int rotation = windowManager.getDefaultDisplay().getRotation();

  // Get device dimensions
  DisplayMetrics metrics = new DisplayMetrics();
  AG.mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

  int width = metrics.widthPixels;
  int height = metrics.heightPixels;

  boolean naturalPortrait = false;
  // At 0 or 180 degrees the metrics are in the natural orientation, so a taller-than-wide display
  // means portrait is natural.
  if ((rotation == Surface.ROTATION_0) || (rotation == Surface.ROTATION_180)) {
   // Rotated 0 or 180 degrees
   if (height > width) {
    // Height is greater than width. This is the normal portrait orientation
    // on most devices.
    naturalPortrait = true;
   }
  } else if ((rotation == Surface.ROTATION_90) || (rotation == Surface.ROTATION_270)) {
   // Rotated 90 or 270 degrees
   if (width > height) {
    // Height is less than width. This is the normal landscape orientation
    // on most devices.
    naturalPortrait = true;
   }
  }

  return naturalPortrait;
 }

 public int getScreenOrientation() {
  // Determine screen rotation
  WindowManager windowManager = (WindowManager)AG.mainActivity.getWindowManager();
  int rotation = windowManager.getDefaultDisplay().getRotation();

  // The same rotation value means different orientations depending on which way the device is
  // naturally held, so the mapping branches on it.
  boolean naturalPortrait = deviceNaturalPortrait();

  if (naturalPortrait) {
   // Natural orientation is portrait
   if (rotation == Surface.ROTATION_0) {
    // Portrait
    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
   } else if (rotation == Surface.ROTATION_90) {
    // Landscape
    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
   } else if (rotation == Surface.ROTATION_180) {
    // Reverse portrait (turned upside down)
    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
   } else if (rotation == Surface.ROTATION_270) {
    // Reverse landscape (turned left on portrait)
    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
   } else {
    // Unknown
    AGBasicString.log("Unknown screen orientation. Defaulting to portrait.");
    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
   }
  } else {
   // Natural orientation is landscape or square
   if (rotation == Surface.ROTATION_0) {
    // Landscape
    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
   } else if (rotation == Surface.ROTATION_90) {
    // Portrait
    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
   } else if (rotation == Surface.ROTATION_180) {
    // Reverse landscape (turned upside down)
    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
   } else if (rotation == Surface.ROTATION_270) {
    // Reverse portrait
    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
   } else {
    // Unknown
    AGBasicString.log("Unknown screen orientation. Defaulting to landscape.");
    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
   }
  }
 }

 public void enableZoom(float min, boolean limitLessFilling, boolean limitMoreFilling) {
  zoomEnabled = true;
  // The min argument becomes the starting zoom, not a lower bound; bounds come from zoomLimits.
  zoomRatio = min;
  zoomMinEnabled = limitLessFilling;
  zoomMaxEnabled = limitMoreFilling;
 }

 public void disableZoom(boolean limitLessFilling, boolean limitMoreFilling) {
  zoomRatio = 1.0f;
  zoomEnabled = false;
  zoomMinEnabled = limitLessFilling;
  zoomMaxEnabled = limitMoreFilling;
 }

 public void zoomLimits() {
  // While scrolling, the floor is whatever makes the scrolling rect cover the canvas; otherwise a
  // fixed 0.33 floor applies only if enabled.
  if (scrollingEnabled == true) {
   zoomMinLimitsByRect(scrollingRect);
  } else {
   // control del zoom
   if (zoomRatio < 0.33f && zoomMinEnabled) {
    zoomRatio = 0.33f;
   }
  }
  if (zoomRatio > zoomMax && zoomMaxEnabled == true) {
   zoomRatio = zoomMax;
  }
 }

 public void zoomMinLimitsByRect(AG2DRect rect) {
  // Raises zoom until the rect fills the canvas; e.g. a 960-wide rect on a 480 canvas at zoom 0.4
  // gives 384 < 480, so zoom becomes 0.5. The height check runs second on that result, so the
  // final zoom satisfies both sides.
  if (rect.size.width * zoomRatio < orthofSize.width) {
   zoomRatio = orthofSize.width / rect.size.width;
  }
  if (rect.size.height * zoomRatio < orthofSize.height) {
   zoomRatio = orthofSize.height / rect.size.height;
  }
 }

 public void zoom(ScaleGestureDetector detector) {
  // Pinch input is ignored while isShowingMenu is true or elementoEnmarcado is set.
  if (zoomEnabled && !AG.EM().MM().isShowingMenu && AG.EM().AM().elementoEnmarcado == null) {
   applyZoom(zoomRatio * detector.getScaleFactor());
  }
 }

 public void applyZoom(float newZoom) {
  zoomRatio = newZoom;
  zoomLimits();
  // The origin is not reclamped here; the flag makes the next updateScrolling call scroll(0, 0) so
  // the view stays inside the map at the new zoom.
  applyScrollByZoom = true;
 }

 public void adjustScrollingViewToScreen() {
  // Zero forces zoomLimits to pick the smallest allowed zoom, so the whole map fits the canvas.
  zoomRatio = 0.0f;
  zoomLimits();
  // stopScrolling is cleared only for the clamping scroll(0, 0) and then restored, so a locked
  // view is still pulled back inside the map.
  boolean stateScroll = stopScrolling;
  stopScrolling = false;
  scroll(0.0f, 0.0f);
  stopScrolling = stateScroll;
 }

 public void applyCamera(boolean zoom) {
  applyCameraForGameArray(zoom, 1.0f, 1.0f);
 }

 public void applyCameraForGameArray(boolean zoom, float scrollRatioX, float scrollRatioY) {

  AG.EM().DM().finishDraw();
  AG.EM().DM().startDraw();

  applyingZoom = zoom;

  if (zoom == false) {
   appliedZoom = 1.0f;
  } else {
   appliedZoom = zoomRatio;
  }
  // Visible area in canvas units; e.g. a 480 canvas at zoom 2 shows 240 units.
  appliedScreenWidth = canvasWidth() / appliedZoom;
  appliedScreenHeight = canvasHeight() / appliedZoom;

  AGGLSurfaceView.GLES10.glMatrixMode(GLES10.GL_PROJECTION);
  AGGLSurfaceView.GLES10.glLoadIdentity();
  if (zoom) {
   // The left edge follows the negated scroll origin scaled by scrollRatioX for layers that move
   // at another speed; the vertical edge has no such ratio.
   AGGLSurfaceView.GLES10.glOrthof(-scrollingRect.origin.x * scrollRatioX, -scrollingRect.origin.x * scrollRatioX + appliedScreenWidth, -scrollingRect.origin.y, -scrollingRect.origin.y
    + appliedScreenHeight, -1.0f, 1.0f);
  } else {
   // Without zoom the projection is the fixed canvas, used for content that must not scroll.
   AGGLSurfaceView.GLES10.glOrthof(0.0f, appliedScreenWidth, 0.0f, appliedScreenHeight, -1.0f, 1.0f);
  }
 }

 public void enableScrolling(AG2DRect rect) {
  scrollingEnabled = true;
  stopScrolling = false;

  setScrollingRect(rect);
  zoomMinLimitsByRect(scrollingRect);

  // Fijamos una distancia maxima de zoom.
  float maximoZoomNecesario = 2.5f;
  // The maximum zoom is at least 2.5 and at least one step above the fitted minimum; e.g. a fitted
  // zoom of 2 gives zoomMax 3.
  if (maximoZoomNecesario <= zoomRatio + 1.0f) {
   zoomMax = zoomRatio + 1.0f;
  } else {
   zoomMax = maximoZoomNecesario;
  }
  zoomLimits();
 }

 public void disableScrolling() {
  // Resetting the rect to the canvas goes through setScrollingRect so the origin change still
  // passes through scroll.
  setScrollingRect(AG2DRect.AG2DRectMake(0.0f, 0.0f, canvasWidth(), canvasHeight()));
  scrollingEnabled = false;
 }

 public void scrollingView(AG2DPoint firstPoint, AG2DPoint secondPoint, boolean saveInertia) {
  if (scrollingEnabled && !AG.EM().MM().isShowingMenu && stopScrolling == false && AG.EM().AM().elementoEnmarcado == null) {

   float distanceForScrolling = AG2DPoint.getDistanceBetweenPoints(firstPoint, secondPoint);

   // Zero-length moves and jumps of 150 units or more are dropped, which also caps how large an
   // inertia step can be.
   if (distanceForScrolling > 0 && distanceForScrolling < 150.0f) {

    // Recorded drags are divided by zoom so a finger move covers the same screen distance at any
    // zoom; immediate calls are not divided.
    float deltaVectorX = (firstPoint.x - secondPoint.x) / (saveInertia == true ? zoomRatio : 1.0f);
    float deltaVectorY = (firstPoint.y - secondPoint.y) / (saveInertia == true ? zoomRatio : 1.0f);

    if (saveInertia == true) {
     // Guardamos los valores para mas adelante ejecutar el scroll
     objectiveScrollX += deltaVectorX;
     objectiveScrollY += deltaVectorY;
    } else {
     scroll(deltaVectorX, deltaVectorY);
    }
   }
  }
 }

 public void scroll(float factorX, float factorY) {
  if (stopScrolling == false) {
   // Bounds are checked in zoomed units: the origin must stay between 0 and canvas size minus
   // zoomed map size, e.g. a 960 map on a 480 canvas at zoom 1 allows -480..0.
   float newScrollX = (scrollingRect.origin.x + factorX) * zoomRatio;
   float newScrollY = (scrollingRect.origin.y + factorY) * zoomRatio;
   // ---------------
   float maxScrollX = (-scrollingRect.size.width * zoomRatio) + orthofSize.width;
   float minScrollX = 0.0f;
   float maxScrollY = (-scrollingRect.size.height * zoomRatio) + orthofSize.height;
   float minScrollY = 0.0f;
   // Each bound replaces the requested move with the move that lands exactly on it; e.g. origin
   // -400 and factor -200 on the example map become factor -80.
   if (newScrollX > minScrollX) {
    factorX = minScrollX - scrollingRect.origin.x;
   }
   if (newScrollY > minScrollY) {
    factorY = minScrollY - scrollingRect.origin.y;
   }
   // These checks run last, so when the map is smaller than the canvas (maxScroll above 0) they
   // win over the zero bound.
   if (newScrollX < maxScrollX) {
    factorX = (maxScrollX / zoomRatio) - scrollingRect.origin.x;
   }
   if (newScrollY < maxScrollY) {
    factorY = (maxScrollY / zoomRatio) - scrollingRect.origin.y;
   }

   // The clamped factor, not the requested one, is passed on, and only once initialInit is true.
   if (AG.EM().VM().initialInit == true) {
    AG.EM().AM().fixButtonsByScrollingChange(factorX, factorY);
   }
   scrollingRect.origin.x += factorX;
   scrollingRect.origin.y += factorY;
  }
 }

 public void updateScrolling(double accurateTimeStep) {
  // Aplicamos nosotros el scroll por el zoom
  if (applyScrollByZoom == true) {
   scroll(0.0f, 0.0f);
   applyScrollByZoom = false;
  }

  // Comprobamos si hay algo pendiente para hacer scroll
  if (objectiveScrollX != 0.0f || objectiveScrollY != 0.0f) {
   scroll(objectiveScrollX, objectiveScrollY);
   // A finished drag turns into an opposite-signed inertia of 75 percent, e.g. a pending 20
   // becomes -15.
   inerciaScrolling.x = -objectiveScrollX * 0.75f;
   inerciaScrolling.y = -objectiveScrollY * 0.75f;
   objectiveScrollX = 0.0f;
   objectiveScrollY = 0.0f;
  }

  if (scrollingEnabled) {
   // Controlamos la inercia del scroll
   if (inerciaScrolling.x != 0.0f || inerciaScrolling.y != 0.0f) {
    // Both axes are passed through aproximaValorVectorTest with target 0 and a step of three times
    // the time step; values within 0.05 of zero are then snapped to 0 so the block stops running.
    inerciaScrolling.x = GarraRel_2.aproximaValorVectorTest(inerciaScrolling.x, 0.0f, accurateTimeStep * 3);
    inerciaScrolling.y = GarraRel_2.aproximaValorVectorTest(inerciaScrolling.y, 0.0f, accurateTimeStep * 3);
    if (inerciaScrolling.x < 0.05f && inerciaScrolling.x > -0.05f) {
     inerciaScrolling.x = 0.0f;
    }
    if (inerciaScrolling.y < 0.05f && inerciaScrolling.y > -0.05f) {
     inerciaScrolling.y = 0.0f;
    }
    // saveInertia false applies the move at once instead of queuing it, so inertia never feeds
    // itself back into objectiveScroll.
    scrollingView(AG2DPoint.AG2DPointNull, inerciaScrolling, false);
   }
  }

  // One programmed step per call, so a centerMapTo animation lasts as many frames as its step
  // count.
  if (repeatedSteps > 0.0f) {
   --repeatedSteps;
   scroll(programmedScrollX, programmedScrollY);
  }
 }

 public float getMapWidth() {
  return scrollingRect.size.width;
 }

 public float getMapHeight() {
  return scrollingRect.size.height;
 }

 public void setScrollingRect(AG2DRect rect) {
  float vectorDeltaX = rect.origin.x - scrollingRect.origin.x;
  float vectorDeltaY = rect.origin.y - scrollingRect.origin.y;
  // The move is sent through scroll so clamping and the button update happen, but set then
  // replaces the whole rect, including its origin.
  scroll(vectorDeltaX, vectorDeltaY);
  scrollingRect.set(rect);
 }

 public void centerMapTo(float posX, float posY, int velocidadAnimacion) {
  // Visible width and height in map units at the current zoom, halved below to find the screen
  // centre.
  float centroPantallaX = AG.EM().SCM().canvasWidth() / zoomRatio;
  float centroPantallaY = AG.EM().SCM().canvasHeight() / zoomRatio;

  // El vector de diferencia es
  float objetivoScrollX = -(posX + scrollingRect.origin.x) + centroPantallaX * 0.5f;
  float objetivoScrollY = -(posY + scrollingRect.origin.y) + centroPantallaY * 0.5f;

  // El valor de animacion indica los ciclos del desplazamiento;
  // si indicamos 0 saltara directamente
  repeatedSteps = velocidadAnimacion;
  // With 0 steps these quotients are never used, because repeatedSteps is 0 and updateScrolling
  // skips them; the jump happens below instead.
  programmedScrollX = objetivoScrollX / repeatedSteps;
  programmedScrollY = objetivoScrollY / repeatedSteps;

  if (velocidadAnimacion == 0) {
   scroll(objetivoScrollX, objetivoScrollY);
  }
 }

 public void setPreviousPoints() {
  previousPoint.x = point.x;
  previousPoint.y = point.y;
  previousPointZoom.x = pointZoom.x;
  previousPointZoom.y = pointZoom.y;
 }

 public void convertPointToOpenglWithZoom(boolean linkedToLayer, float pixelPosX, float pixelPosY, AG2DPoint puntoDestino) {
  convertPointToOpenglWithZoomAndScrollingRatios(linkedToLayer, pixelPosX, pixelPosY, puntoDestino, 1.0f, 1.0f);
 }

 public void convertPointToOpenglWithZoomAndScrollingRatios(boolean linkedToLayer, float pixelPosX, float pixelPosY, AG2DPoint puntoDestino, float ratioX, float ratioY) {
  // For layer-linked points the scroll origin is turned into a pixel offset: times zoom and
  // density, times the layer ratio, divided by screenRatio.
  float differentialX = (linkedToLayer == true ? (-scrollingRect.origin.x * (linkedToLayer == true ? zoomRatio : 1.0f) * screenDensity * ratioX) * 1.0f / screenRatio : 0.0f);
  float differentialY = (linkedToLayer == true ? (scrollingRect.origin.y * (linkedToLayer == true ? zoomRatio : 1.0f) * screenDensity * ratioY) * 1.0f / screenRatio : 0.0f);

  puntoDestino.x = differentialX + (pixelPosX);
  puntoDestino.y = differentialY + (pixelPosY);

  // This is the device height in pixels, so subtracting flips touch y (top-down) to GL y
  // (bottom-up).
  float invertOrthofY = (canvasHeight() * screenDensity / screenRatio);

  puntoDestino.y = (invertOrthofY) - puntoDestino.y;

  // The width factor reduces to 1/zoom; pixels then return to canvas units by dividing by density
  // and multiplying by screenRatio. Example: density 3, ratio 1.333, zoom 1, unlinked pixel (540,
  // 0) becomes (240, 853.3).
  puntoDestino.x = (canvasWidth() / (linkedToLayer == true ? zoomRatio : 1.0f) / canvasWidth()) * puntoDestino.x / screenDensity * screenRatio;
  puntoDestino.y = (puntoDestino.y) / (linkedToLayer == true ? zoomRatio : 1.0f) / screenDensity * screenRatio;
 }

 public static void showNavigationBar() {
     // Only the fullscreen flag is set, so the HIDE_NAVIGATION flag added below is cleared.
     AG.mainActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
 }

 public static void hideNavigationBar() {
     AG.mainActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
 }
}
