/*
 * Adds swipe-to-reveal buttons to a RecyclerView. ItemTouchHelper drives the leftward swipe, and
 * onChildDraw asks the subclass for a row's buttons once per position and paints them in the space
 * the row slides away from. onSwiped then makes that row's buttons the clickable set. A touch
 * listener on the list sends taps inside the open row to a GestureDetector, which offers the point
 * to each button until one takes it, while touches elsewhere close the row. Closing queues
 * positions and calls notifyItemChanged on each; the callbacks share the open position, the
 * per-position button buffer and the active list.
 */
package lq.rekpay.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Swiping a row to the left uncovers the buttons the subclass gives in instantiateUnderlayButton;
 * the row stays open until a button is tapped or the user touches elsewhere. Rows whose entry in
 * the block list is true cannot be swiped.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Width of one button in dp; the constructor turns it into pixels, e.g. 90 dp at density 2.0
     * gives 180 px.
     */
    private static final int BUTTON_WIDTH_DP = 90;

    private final RecyclerView recyclerView;
    private final int buttonWidth;
    /**
     * Buttons of the open row, the only ones the tap detector tests; replaced on every swipe.
     */
    private List<UnderlayButton> buttons = new ArrayList<>();
    /**
     * Buttons built while a row is drawn mid-swipe, keyed by adapter position so
     * instantiateUnderlayButton runs once per position; onSwiped takes the swiped row's list and
     * clears the rest.
     */
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    /**
     * Positions waiting to be redrawn closed; recoverSwipedItem drains it.
     */
    private final Queue<Integer> recoverQueue = new LinkedList<>();
    /**
     * Adapter position of the open row; a negative value means no row is open.
     */
    private int swipedPos = -1;
    /**
     * Value handed to ItemTouchHelper by getSwipeThreshold; starts at 0.5 and onSwiped recomputes
     * it from the open row's button count.
     */
    private float swipeThreshold = 0.5f;
    private ArrayList<Boolean> blockSwipeOnPos;

    private final GestureDetector gestureDetector;

    @SuppressLint("ClickableViewAccessibility")
    public SwipeHelper(Context context, RecyclerView recyclerView, ArrayList<Boolean> blockSwipeOnPos) {
        // No drag directions and only LEFT for swiping, so only right-to-left swipes reach
        // onSwiped.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.blockSwipeOnPos = blockSwipeOnPos;
        this.buttonWidth = Math.round(BUTTON_WIDTH_DP * context.getResources().getDisplayMetrics().density);

        // Only confirmed single taps count as clicks, so the start of a scroll or a double tap
        // fires no button.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (UnderlayButton button : buttons) {
                    // Stops at the first button whose last drawn region holds the point.
                    if (button.onClick(e.getX(), e.getY())) break;
                }
                return true;
            }
        });

        // Always returns false, so the list still scrolls and handles its own clicks; it only acts
        // while a row is open.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent e) {
                if (swipedPos < 0) return false;
                // The open row may be scrolled off or recycled, and then the touch is ignored.
                RecyclerView.ViewHolder swiped = SwipeHelper.this.recyclerView.findViewHolderForAdapterPosition(swipedPos);
                if (swiped == null) return false;

                Rect rect = new Rect();
                // The raw y and the global visible rect are both in screen coordinates; the
                // detector then gets e, whose x and y are relative to the list, the same space as
                // the button rects drawButtons paints.
                swiped.itemView.getGlobalVisibleRect(rect);
                int y = (int) e.getRawY();

                if (rect.top < y && rect.bottom > y) {
                    gestureDetector.onTouchEvent(e);
                } else if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP
                        || e.getAction() == MotionEvent.ACTION_MOVE) {
                    // A touch outside the open row closes it: the position is queued, cleared and
                    // redrawn at rest.
                    recoverQueue.add(swipedPos);
                    swipedPos = -1;
                    recoverSwipedItem();
                }
                return false;
            }
        });

        // Attached last, once every field is set, since ItemTouchHelper calls back into this
        // instance from then on.
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    /**
     * Entry i true blocks swiping row i; null (or a shorter list) blocks nothing beyond its entries.
     */
    public void setBlockSwipeOnPos(ArrayList<Boolean> blockSwipeOnPos) {
        this.blockSwipeOnPos = blockSwipeOnPos;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // NO_POSITION (-1) and positions beyond the list fall through to LEFT; e.g. a list [false,
        // true] blocks row 1 only, and row 5 can still swipe.
        int pos = viewHolder.getAdapterPosition();
        if (blockSwipeOnPos != null && pos >= 0 && pos < blockSwipeOnPos.size()
                && Boolean.TRUE.equals(blockSwipeOnPos.get(pos))) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // With drag directions 0 there is nothing to reorder; false leaves the adapter unchanged.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();

        // When another row opens, the old one is queued to close; a -1 entry is skipped later by
        // recoverSwipedItem.
        if (swipedPos != pos) recoverQueue.add(swipedPos);
        swipedPos = pos;

        // Takes the buttons built while this row was drawn; a row never drawn with a leftward
        // offset gets none.
        if (buttonsBuffer.containsKey(swipedPos)) {
            buttons = buttonsBuffer.get(swipedPos);
        } else {
            buttons = new ArrayList<>();
        }
        // Other positions' buffers are dropped, so a position rebound to new content builds fresh
        // buttons.
        buttonsBuffer.clear();
        // E.g. 2 buttons of 180 px give 0.5 × 2 × 180 = 180.
        swipeThreshold = 0.5f * buttons.size() * buttonWidth;
        // Redraws the queued previous row closed; the newly swiped row stays open.
        recoverSwipedItem();
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A tenth of the default escape speed, so even a slow flick counts as a swipe.
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Five times the default cap on the speed used to decide a fling.
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;

        // A row being removed or not yet bound has no adapter position; swipedPos takes that
        // negative value, meaning no open row, and neither buttons nor offset are drawn.
        if (pos < 0) {
            swipedPos = pos;
            return;
        }

        // Buttons are drawn only while swiping left; other states and rightward offsets go to
        // super unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> buffer = buttonsBuffer.get(pos);
            if (buffer == null) {
                buffer = new ArrayList<>();
                instantiateUnderlayButton(viewHolder, buffer);
                buttonsBuffer.put(pos, buffer);
            }

            // Scales the finger's offset so a full swipe uncovers exactly the buttons: a 1080 px
            // row with 2 buttons of 180 px and dX = -540 gives -540 × 2 × 180 / 1080 = -180, and
            // dX = -1080 gives -360.
            translationX = dX * buffer.size() * buttonWidth / itemView.getWidth();
            drawButtons(c, itemView, buffer, pos, translationX);
        }

        // The row moves by the scaled offset, not by the raw dX.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /**
     * synchronized guards the queue; notifyItemChanged makes the list rebind and redraw each
     * queued row, which is how a swiped row is shown at rest again.
     */
    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            int pos = recoverQueue.poll();
            // Entries of -1 (no row was open) and a list without an adapter are skipped.
            if (pos > -1 && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX) {
        float right = itemView.getRight();
        // dX is negative here, so the uncovered width is split evenly, e.g. dX = -180 with 2
        // buttons gives 90 px each.
        float buttonWidthNow = (-1) * dX / buffer.size();

        // Laid out from the row's right edge leftwards, so the first button in the list is the
        // rightmost.
        for (UnderlayButton button : buffer) {
            float left = right - buttonWidthNow;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos, itemView.getContext());
            right = left;
        }
    }

    /**
     * Called once per adapter position while that row is swiped; the buttons it adds are laid out
     * right to left in the order given.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    public static class UnderlayButton {
        private final String text;
        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener clickListener;
        /**
         * pos and clickRegion come from the last onDraw; until the button is drawn, onClick never
         * fires.
         */
        private int pos;
        private RectF clickRegion;

        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        /**
         * x and y are relative to the list, the same space as clickRegion.
         */
        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        /**
         * Paints the button's colour over rect, then its image (when not 0) above its centred text.
         */
        public void onDraw(Canvas c, RectF rect, int pos, Context context) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(color);
            c.drawRect(rect, p);

            p.setColor(Color.WHITE);
            // 14 sp in pixels, so the text follows the user's font scale.
            p.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
            p.setTextAlign(Paint.Align.CENTER);
            // Centres the glyphs vertically; ascent is negative, so ascent -30 and descent 8 on a
            // rect centred at 100 give a baseline of 100 - (8 - 30) / 2 = 111.
            float textY = rect.centerY() - (p.descent() + p.ascent()) / 2;

            if (imageResId != 0) {
                Drawable image = ContextCompat.getDrawable(context, imageResId);
                if (image != null) {
                    // The image is at most as wide as the button and keeps its intrinsic height,
                    // ending at the centre line.
                    int half = Math.min(image.getIntrinsicWidth(), (int) rect.width()) / 2;
                    int bottom = (int) rect.centerY();
                    image.setBounds((int) rect.centerX() - half, bottom - image.getIntrinsicHeight(),
                            (int) rect.centerX() + half, bottom);
                    image.draw(c);
                    // Moves the baseline so the text's top meets the image's bottom.
                    textY = bottom - p.ascent();
                }
            }
            c.drawText(text, rect.centerX(), textY, p);

            // The drawn rect becomes the tap area, so a button responds only where it was last
            // painted.
            clickRegion = rect;
            this.pos = pos;
        }
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }
}
