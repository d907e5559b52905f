/*
 * Observes the newcomer-status request. On errcode 10000, the InviteInfo status selects an Event
 * to broadcast. On errcode 21065 or 21066, the owner's showNotNewcomerDialog is called instead.
 * Other errcodes and stream errors do nothing.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.InviteInfo;
import com.ixtetro.ttqian.data.network.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MallInterface$33 implements Observer {
    final MallInterface owner;

    MallInterface$33(MallInterface owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(Object o) {
        onNewcomerResult((ApiResponse) o);
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }

    public void onNewcomerResult(ApiResponse apiResponse) {
        if (apiResponse.getErrcode() == 10000) {
            InviteInfo inviteInfo = apiResponse.getData(InviteInfo.class);
            Event event;
            // Status 0 and status 1 both send EVENT_NEWBIE_TASK, and status 2 sends Event 1020.
            // Any other status returns before send, so status 3, for example, sends nothing.
            if (inviteInfo.getStatus() == 0) {
                event = new Event(Event.EVENT_NEWBIE_TASK);
            } else if (inviteInfo.getStatus() == 1) {
                event = new Event(Event.EVENT_NEWBIE_TASK);
            } else if (inviteInfo.getStatus() == 2) {
                event = new Event(1020);
            } else {
                return;
            }
            event.send();
        } else if (apiResponse.getErrcode() == 21065 || apiResponse.getErrcode() == 21066) {
            this.owner.showNotNewcomerDialog();
        }
    }
}
