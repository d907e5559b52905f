/*
 * Performs the click a ripple tap stands for. If the ripple layout sits in an AdapterView, or is
 * flagged as lying inside one further up, that AdapterView gets an item click at the layout's
 * position. Otherwise the wrapped child view gets performClick.
 */
package com.ixtetro.view.widget;

import android.widget.AdapterView;

class RippleClickRunnable implements Runnable {
    final MaterialRippleLayout rippleLayout;

    RippleClickRunnable(MaterialRippleLayout l) {
        rippleLayout = l;
    }

    private void clickParentItem(AdapterView adapterView) {
        int position = adapterView.getPositionForView(rippleLayout);
        long data = adapterView.getAdapter() != null ? adapterView.getAdapter().getItemId(position) : 0;

        // getPositionForView returns INVALID_POSITION when the layout is not one of the list's
        // item views; no click is sent then.
        if(position!=AdapterView.INVALID_POSITION){
            adapterView.performItemClick(rippleLayout,position, data);
        }
    }

    @Override
    public void run() {
        if(rippleLayout.getParent() instanceof AdapterView){
            AdapterView parentView = (AdapterView)rippleLayout.getParent();
            clickParentItem(parentView);
        }else {
            if(!rippleLayout.rippleInAdapter){
                rippleLayout.childView.performClick();
                return;
            }else{
                AdapterView parentView = rippleLayout.findParentAdapterView();
                clickParentItem(parentView);
            }
        }
    }

}
