/*
 * A ViewPager whose swiping can be switched off through setEnabled, and which treats an
 * IllegalArgumentException raised while deciding on a touch as "not intercepted".
 */
package fr.evvivex.pvo2mobility.ui.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
   /**
    * Read on every touch. While it is false, the pager neither intercepts nor handles events.
    */
   private boolean pagingEnabled = true;

   public HackyViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      if (!pagingEnabled)
      	return false;

   	  try {
         return super.onInterceptTouchEvent(event);
      } catch (IllegalArgumentException e) {
         return false;
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (!pagingEnabled)
         return false;

      return super.onTouchEvent(event);
   }

   /**
    * Does not call super, so the view itself stays enabled and only paging is switched.
    */
   @Override
   public void setEnabled(boolean enabled) {
      this.pagingEnabled = enabled;
   }
}
