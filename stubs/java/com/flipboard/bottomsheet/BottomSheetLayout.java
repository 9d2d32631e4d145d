// Stand-in for Flipboard's BottomSheetLayout (the library is not served by any registry): shows a sheet view at
// the bottom over its content behind a dimmed layer; a tap on the dimmed layer dismisses it.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View sheet, dim;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithSheetView(View sheetView) {
        dismissSheet();
        dim = new View(getContext());
        dim.setBackgroundColor(0x80000000);
        dim.setOnClickListener(v -> dismissSheet());
        addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sheet = sheetView;
        LayoutParams params = sheetView.getLayoutParams() == null
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : new LayoutParams(sheetView.getLayoutParams());
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addView(sheetView, params);
    }

    public void dismissSheet() {
        if (sheet != null) {
            removeView(dim);
            removeView(sheet);
            sheet = dim = null;
        }
    }

    public boolean isSheetShowing() {
        return sheet != null;
    }
}
