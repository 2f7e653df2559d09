package fr.evvivex.pvo2mobility.ui.tradein.fre;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import com.github.chrisbanes.photoview.PhotoView;

import app.util.ListUtils;
import app.util.TextUtils2;
import app.util.ViewUtils;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostArea;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostOperation;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostView;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostViewType;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/**
 * Shows a cost view image with a transparent overlay that holds markers and colored areas. Taps
 * are mapped back to areas through regionMap.
 */
public class FreArgusViewUi extends PhotoView {

    private Paint highlightPaint;
    private Paint markerPaint;
    private com.sdsmdg.harjot.vectormaster.VectorMasterDrawable drawable;
    private Matrix matrix = new Matrix();

    /**
     * A matching map between Regions and Shapes of our drawable so that taps can be associated with the correct shape.
     */
    private Map regionMap = new HashMap();
    private Bitmap overlayBitmap;
    private Canvas overlayCanvas;

    private List filteredCosts;
    private ReclamationCostView costView;

    private BiConsumer tapListener;

    private ReclamationCost selectedCost;

    private boolean customImage = false;

    /**
     * Set by the image load callback. The overlay is then built on the next draw once the display
     * rect has a size.
     */
    private boolean pendingRedraw = false;

    public FreArgusViewUi(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();

        // minimum, medium and maximum scale
        setScaleLevels(1f, 3f, 8f);

        setOnPhotoTapListener(this::onPhotoTap);

        // On SDK 23 and below this view is drawn in software.
        if (Build.VERSION.SDK_INT <= 23) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /*
    Respond to a tap on this ImageView, which is implemented as the Listener for the Photoview library's OnPhotoTapListener
    Simply delegates to the class' handleTap() method
         */
    private void onPhotoTap(ImageView view, float x1, float y1) {
        handleTap(x1, y1);
    }

    /*
    Simply create a Region for the provided shape and associate it with the shape itself so that when tapped,
    we can retrieve the shape and act accordingly (highlight the shape).
We build the Region from the bounds of the shape scaled a little larger. We do that so users have a bigger area to tap.
     */
    private void addTapRegion(ReclamationCostArea area) {
        // get the shape first
        final com.sdsmdg.harjot.vectormaster.models.PathModel shape = drawable.getPathModelByName(area.getValue());
        // Areas with no shape in the drawable get no tap region and so can never be tapped.
        if (shape != null) {
            // get the shape's path
            final Path path = new Path(shape.getPath());

            // now scale this path to somewhat larger (mostly for the small shapes to capture taps choice in a much more comfortable maner for the user)
            final Matrix matrix = new Matrix();
            final RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            // The bounds grow 1.4 times around their center. For example, a 100 x 50 box becomes
            // 140 x 70, gaining 20 px on each side and 10 px above and below.
            matrix.setScale(1.4f, 1.4f, bounds.left + bounds.width() / 2f, bounds.top + bounds.height() / 2f);
            path.transform(matrix);

            // now compute the bounds of this new path and create a Region from these (i.e. the area this shape occupies on screen
            final RectF scaledBounds = new RectF();
            path.computeBounds(scaledBounds, true);
            // The region is a rectangle, so a tap anywhere in the enlarged box counts, and boxes
            // of nearby shapes may overlap.
            Region r = new Region((int) scaledBounds.left, (int) scaledBounds.top, (int) scaledBounds.right, (int) scaledBounds.bottom);

            // finally add to the map
            regionMap.put(r, shape);
        }
    }

    /*
   Simply create a Region for the provided area and associate it with the shape itself so that when tapped,
   we can retrieve the shape and act accordingly
    */
    private void addRegion(ReclamationCostArea area) {
        // get the shape first
        final com.sdsmdg.harjot.vectormaster.models.PathModel shape = drawable.getPathModelByName(area.getValue());
        if (shape != null) {
            // get the shape's path
            final Path path = shape.getPath();
            // now compute the bounds of this path and create a Region from the path clipped to these bounds
            final RectF scaledBounds = new RectF();
            path.computeBounds(scaledBounds, true);
            Region r = new Region();
            // Unlike addTapRegion, the region follows the shape's exact path. This is used for the
            // overlay built in onDraw.
            r.setPath(path, new Region((int) scaledBounds.left, (int) scaledBounds.top, (int) scaledBounds.right, (int) scaledBounds.bottom));

            // finally add to the map
            regionMap.put(r, shape);
        }
    }

    /*
    Find the area associated with a given code
     */
    private static ReclamationCostArea findAreaByCode(String code) {
        ReclamationCostArea area = ReclamationCostArea.get(code, Pvo2Application.instance);
        return area;
    }

    /*
   Find the tire area associated with the position of a given cost
    */
    private static ReclamationCostArea findTireArea(ReclamationCost cost) {
        ReclamationCostArea area = ReclamationCostArea.getTire(cost.getPosition(), Pvo2Application.instance);
        return area;
    }


    /*
       Color the shape of an area that has costs listed for it
        */
    private void colorArea(Map areaListMap, ReclamationCostArea area) {
        if (area != null) {
            final List costList = (List) areaListMap.get(area);

            final com.sdsmdg.harjot.vectormaster.models.PathModel shape = drawable.getPathModelByName(area.getValue());
            markerPaint.setColor(ContextCompat.getColor(Pvo2Application.instance, R.color.zephyr));
            if (shape != null) {
                shape.setFillColor(markerPaint.getColor());
            }
        }
    }

    /*
     Reset a shape's transparency and color to their defaults
      */
    public static void handleItem(com.sdsmdg.harjot.vectormaster.models.PathModel shape) {
        shape.setFillColor(Color.WHITE);
        shape.setStrokeWidth(0f);
    }


    /*
     Rebuild our transparent overlay bitmap. To be used when the scale value of the Image drawn is changed.
      */
    private void rebuildOverlay(FreArgusViewUi argus, RectF matrix) {
        // A zero-sized rect leaves the listener in place, so the build is retried on the next
        // matrix change.
        if (matrix.width() > 0 && matrix.height() > 0) {
            overlayBitmap = Bitmap.createBitmap((int) matrix.width(), (int) matrix.height(), Bitmap.Config.ARGB_8888);
            overlayCanvas = new Canvas(overlayBitmap);
            drawable.setBounds(overlayCanvas.getClipBounds());
            regionMap.clear(); // very important to do otherwise we would keep accumulating Regions and Shapes over time with infinite visual and performance behaviors...
            costView.getViewType().getAreas().stream().forEach(
                    (area) -> {
                        handleArea(this, (ReclamationCostArea) area);
                    }
            );
            // After the first successful build the overlay is no longer rebuilt on zoom or pan,
            // only after the next size change.
            argus.setOnMatrixChangeListener(null); // no longer observe those matrix changes, not worth it.
            redraw(false);
        }
    }


    public static boolean filterTireCost(ReclamationCost reclamationCost) {
        return Boolean.TRUE.equals(reclamationCost.isTireReclamationCost());
    }

    /**
     * Costs whose tire flag is null pass neither this nor filterTireCost, so redraw draws them in
     * neither way.
     */
    public static boolean filterCost(ReclamationCost reclamationCost) {
        return Boolean.FALSE.equals(reclamationCost.isTireReclamationCost());
    }


    /*
     Check that the cost belongs to the car part we are currently viewing, based on the submodel listed in the ReclamationCostViewType
     */
    public static boolean filterCostByViewGroup(ReclamationCostView view, ReclamationCost reclamationCost) {
        return view.getViewType().getFamilyCodes().contains(reclamationCost.getSubmodel());
    }

    public static boolean filterCostByView(ReclamationCostView view, ReclamationCost reclamationCost) {
        // Tire views accept any code. Other views need the code to map to at least one area of the
        // view type.
        return ReclamationCostViewType.TIRES.equals(view.getViewType())
                || !(ReclamationCostArea.getAllByCodeAndViewType(reclamationCost.getCode(), view.getViewType(), Pvo2Application.instance) == null || ReclamationCostArea.getAllByCodeAndViewType(reclamationCost.getCode(), view.getViewType(), Pvo2Application.instance).isEmpty());
    }

    public static boolean filterCostByViewPrice(ReclamationCostView view, ReclamationCost reclamationCost) {
        // A view type without a side accepts costs from any side.
        return view.getViewType().getSide() == null || view.getViewType().getSide().name().equals(reclamationCost.getSide());
    }


    /*
     Draw a cost: as a marker at its position if it has one, else by coloring its area on a non-custom image
     (more opaque when the cost is selected)
     */
    private void drawCost(ReclamationCost reclamationCost) {

        final ReclamationCostOperation reclamationCostOperation = ReclamationCostOperation.get(reclamationCost.getOperation(), Pvo2Application.instance);

        if (reclamationCostOperation != null) {
            markerPaint.setColor(ContextCompat.getColor(Pvo2Application.instance, reclamationCostOperation.getColor()));
        } else {
            markerPaint.setColor(Color.CYAN);
        }

        // Selection is compared by reference, so an equal but distinct cost object is never drawn
        // as selected.
        if (reclamationCost == selectedCost) {
            markerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        } else {
            markerPaint.setStyle(Paint.Style.STROKE);
        }
        // Positions are stored in thousandths, and 0 on either axis means no position. For
        // example, x = 500 on an 800 px wide rect gives 400 px.
        if (reclamationCost.getXposition() != null && reclamationCost.getXposition().intValue() != 0 && reclamationCost.getYposition() != null && reclamationCost.getYposition().intValue() != 0) {
            drawMarker(
                    (reclamationCost.getXposition().floatValue() / 1000f) * getDisplayRect().width(),
                    (reclamationCost.getYposition().floatValue() / 1000f) * getDisplayRect().height(),
                    markerPaint);
        } else if (!customImage) {
            final ReclamationCostArea area = ReclamationCostArea.getByCodeSide(reclamationCost.getCode(), reclamationCost.getSide(), Pvo2Application.instance);
            if (area != null) {
                final com.sdsmdg.harjot.vectormaster.models.PathModel shape = drawable.getPathModelByName(area.getValue());
                if (shape != null) {
                    shape.setFillColor(markerPaint.getColor());
                    shape.setStrokeWidth((reclamationCost == selectedCost) ? 0.75f : 0.25f);
                }
            }
        }
    }


    /*
     Redraw, mark the tap (except on tires) and notify the tap listener with the tapped area(s) and the tap coordinates in thousandths
     */
    private void notifySelection(float x1, float y1, float screenX, float screenY, String firstArea, List areas) {

        // Clearing and redrawing first means only the latest tap marker stays on the overlay.
        redraw(false);

        if (!ReclamationCostViewType.TIRES.equals(costView.getViewType())) {
            //Coordinates on Image (i.e. also on Canvas) of tap event
            drawMarker(x1, y1, highlightPaint);
        }

        if (tapListener != null) {
            if (firstArea != null) {
                ReclamationCostArea area = ReclamationCostArea.get(firstArea, Pvo2Application.instance);
                // Tap coordinates are sent in thousandths, the scale drawCost divides by. For
                // example, 0.25 becomes 250.
                tapListener.accept(Collections.singletonList(area), new Pair<>((int) (screenX * 1000f), (int) (screenY * 1000f)));
            } else {
               tapListener.accept(((List) areas.stream().map(area -> findAreaByCode((String) area)).collect(Collectors.toList())), new Pair<>((int) (screenX * 1000f), (int) (screenY * 1000f)));
            }
        }

    }

    /**
     * If the tap falls in the given region, highlight its shape and notify it right away, or on a custom image collect the shape's name
     */
    private void checkRegion(float x1, float y1, float screenX, float screenY, List result, Region r1) {
        // Only regions whose shape was non-null are ever stored, so shape is non-null here.
        final com.sdsmdg.harjot.vectormaster.models.PathModel shape = (com.sdsmdg.harjot.vectormaster.models.PathModel) regionMap.get(r1);
        if (r1.contains((int) x1, (int) y1)) {
            // On a normal image every matching region notifies on its own, so overlapping regions
            // give several callbacks for one tap.
            if (!customImage) // we hilight the shape immediately in case it's a normal image...
            {
                shape.setFillColor(Color.YELLOW);
                shape.setStrokeWidth(0.25f);
                notifySelection(x1, y1, screenX, screenY, shape.getName(), null);
            } else {
                result.add(shape.getName());
            }
        }
    }

    /*
     Respond to a tap on us: the rough coordinates come in but we must be precise enough to know what "shape" was tapped
     and, if not custom image, highlight that shape locally
     */
    private void handleTap(float screenX, float screenY) {
        final List areas = new ArrayList();

        setScale(1f);

        // The tap fractions are turned into pixels on the same basis drawCost uses for stored
        // positions.
        final float x = screenX * getDisplayRect().width();
        final float y = screenY * getDisplayRect().height();

        regionMap.keySet().stream().forEach(
                (r1) -> handleRegion(this, x, y, screenX, screenY, areas, (Region) r1)); // cast here, weird... Java is not OO enough if you ask me...
        // On a custom image all hit areas are collected first and then reported together, even
        // when none was hit.
        if (customImage) // adapted to custom images where we must 1. pick a Region (if any) and keep it 2. send our associated areas to the tappable list
        {
            notifySelection(x, y, screenX, screenY, null, areas);
        }

        invalidate();
    }

    /*
         Override onDraw(), if only to lazily call and do the last layout stuff before drawing occurs
          */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The overlay is sized to the display rect, so it cannot be built before that rect has a
        // width and height.
        if (pendingRedraw) {
            final RectF matrix = getDisplayRect();
            if (matrix.width() > 0 && matrix.height() > 0) {
                pendingRedraw = false;
                overlayBitmap = Bitmap.createBitmap((int) matrix.width(), (int) matrix.height(), Bitmap.Config.ARGB_8888);
                overlayCanvas = new Canvas(overlayBitmap);
                drawable.setBounds(overlayCanvas.getClipBounds());
                regionMap.clear(); // very important to do otherwise we would keep accumulating Regions and Shapes over time with infinite visual and performance behaviors...
                costView.getViewType().getAreas().stream().forEach(
                        (area) -> refreshArea(this, (ReclamationCostArea) area));
                redraw(false);
            }
        } else if (overlayCanvas != null) {
            // The drawable and the overlay are drawn under the current scale and translation, so
            // they follow the image when it is zoomed or panned.
            matrix.reset();
            matrix.setScale(getScale(), getScale());
            matrix.postTranslate(getDisplayRect().left, getDisplayRect().top);
            canvas.concat(matrix);
            drawable.draw(canvas);
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // This listener is registered again on every size change, so the overlay is rebuilt once
        // after each resize.
        FreArgusViewUi argus = this;
        // The overlay is built when we receive the first matrix change notification
        setOnMatrixChangeListener(
                (matrix) -> {
                    rebuildOverlay(argus, matrix);
                }
        );

    }

    public void setCustomImg(String imageUrl) {
        // Set before loading so that taps collect areas even while the image is still loading.
        customImage = true;
        Picasso.with(Pvo2Application.instance).load(imageUrl).into(
                this,
                new com.squareup.picasso.Callback() {

                    @Override
                    public void onSuccess() {
                        pendingRedraw = true;
                        invalidate();
                    }

                    @Override
                    public void onError() {
                        pendingRedraw = true;
                    }
                }
        );
    }

    public void setSelected(ReclamationCost reclamationCost) {
        // Selecting the same cost again clears the selection.
        selectedCost = selectedCost == reclamationCost ? null : reclamationCost;
        redraw(false);
    }

    public void redraw(boolean clean) {
        // This does nothing until the overlay exists, which happens after the first matrix change
        // or the first sized draw.
        if (overlayCanvas != null) {
            // Drawing runs at scale 1. The previous scale is restored afterwards, except with
            // clean, which leaves the scale at 1.
            float currentScale = clean ? 1f : getScale();
            if (clean) {
                selectedCost = null;
                regionMap.values().stream().forEach(
                        (shape) -> handleItem((com.sdsmdg.harjot.vectormaster.models.PathModel) shape)); // cast here, weird... Java is not OO enough if you ask me...
            }
            setScale(1f);
            overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            if (ListUtils.isNotEmpty(filteredCosts)) {
                // Costs other than tires are drawn one by one. Tire costs are grouped by
                // findTireArea, and each group's area is colored.
                filteredCosts.stream().filter(cost -> filterCost((ReclamationCost) cost)).forEach(cost -> handleCost(this, (ReclamationCost) cost));
                final Map areaListMap = (Map) filteredCosts.stream().filter(cost -> filterTireCost((ReclamationCost) cost)).collect(Collectors.groupingBy(cost -> findTireArea((ReclamationCost) cost)));
                areaListMap.keySet().stream().forEach(
                        (area) -> handleAreaWithMap(this, areaListMap, (ReclamationCostArea) area));// cast here, weird... Java is not OO enough if you ask me...
            }
            setScale(currentScale);
            invalidate();
        }
    }

    public void setCostView(ReclamationCostView costView, Photo photo, List costList, BiConsumer tapListener, Integer price) {
        // A null costView leaves the whole view state unchanged.
        if (costView != null) {
            this.costView = costView;
            // The drawable is built before the image is set, because the load callback and the
            // overlay builds use it.
            this.drawable = new com.sdsmdg.harjot.vectormaster.VectorMasterDrawable(getContext(), costView.getAreas(price));
            // Once the overlay is built, the new drawable is laid on it as the first one was, with its tap regions.
            if (overlayCanvas != null) {
                rebuildOverlay(this, new RectF(overlayCanvas.getClipBounds()));
            }
            this.tapListener = tapListener;
            // A cost is kept only if it passes all three filters: submodel, code and side.
            // costList must not be null.
            filteredCosts = (List) costList.stream()
                    .filter((costView_) -> filterCostByViewGroup(costView, (ReclamationCost) costView_))
                    .filter((costView_) -> filterCostByView(costView, (ReclamationCost) costView_))
                    .filter((costView_) -> filterCostByViewPrice(costView, (ReclamationCost) costView_))
                    .collect(Collectors.toList());


            // A photo with an HD URL replaces the view's own drawable and turns on custom-image
            // tap handling.
            if (photo != null && photo.getUrl() != null && TextUtils2.isNotEmpty(photo.getUrl().getHd())) {
                setCustomImg(photo.getUrl().getHd());
            } else {
                customImage = false;
                setImageResource(this.costView.getDrawable(price));
            }

            // Without a listener, taps are ignored entirely.
            if (this.tapListener == null) {
                setOnPhotoTapListener(null);
            }

        }
    }

    public boolean isCustomImage() {
        return customImage;
    }

    private void initPaints() {
        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.MAGENTA);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(3);
    }

    /*
    DRAW A MARKER AT PROVIDED CANVAS COORDINATES (NOT NECESSARILY IMAGE COORDINATES)
     */
    private void drawMarker(float x, float y, Paint color) {
        // The marker is a circle of radius 5 dp with four ticks, each crossing the circle's edge
        // at a compass point. For example, at radius 10 px the top tick runs from y - 15 to y - 5.
        final int radius = ViewUtils.dpToPx(getResources(), 5);
        final int lineLength = radius / 2;
        overlayCanvas.drawCircle(x, y, radius, color);
        overlayCanvas.drawLine(x, y - radius - lineLength, x, y - radius + lineLength, color);
        overlayCanvas.drawLine(x, y + radius - lineLength, x, y + radius + lineLength, color);
        overlayCanvas.drawLine(x - radius - lineLength, y, x - radius + lineLength, y, color);
        overlayCanvas.drawLine(x + radius - lineLength, y, x + radius + lineLength, y, color);
    }

    public static void handleArea(FreArgusViewUi viewUi, ReclamationCostArea area) {
        viewUi.addTapRegion(area);
    }

    public static void refreshArea(FreArgusViewUi viewUi, ReclamationCostArea area) {
        viewUi.addRegion(area);
    }

    public static void handleAreaWithMap(FreArgusViewUi viewUi, Map areaListMap, ReclamationCostArea area) {
        viewUi.colorArea(areaListMap, area);
    }

    public static void handleCost(FreArgusViewUi viewUi, ReclamationCost reclamationCost) {
        viewUi.drawCost(reclamationCost);
    }

    public static void handleRegion(FreArgusViewUi viewUi, float x1, float y1, float screenX, float screenY, List result, Region r1) {
        viewUi.checkRegion(x1, y1, screenX, screenY, result, r1);
    }
}
