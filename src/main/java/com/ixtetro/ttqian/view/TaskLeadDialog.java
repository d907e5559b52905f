package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixtetro.ttqian.R;

/**
 * Task guide shown by the page (MallInterface.showTaskLead): a close button and one of two
 * actions, go and collect the task reward when the tasks are finished, else go to the newcomer
 * tasks. The dialog never dismisses itself; the listener does.
 */
public class TaskLeadDialog extends Dialog {

    private TaskLeadDialogListener listener;
    private View goGet;
    private View goNew;

    public interface TaskLeadDialogListener {
        void onClose(View v);

        void onGoGet(View v);

        void onGoNew(View v);
    }

    public TaskLeadDialog(@NonNull Context context) {
        super(context, R.style.TTQDialogTheme);
        setContentView(R.layout.dialog_task_lead);
        goGet = findViewById(R.id.rlayout_task_lead);
        goNew = findViewById(R.id.rlayout_lead);
        findViewById(R.id.img_lead_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose(v);
            }
        });
        goGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGoGet(v);
            }
        });
        goNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGoNew(v);
            }
        });
    }

    public void setFinish(boolean finish) {
        goGet.setVisibility(finish ? View.VISIBLE : View.GONE);
        goNew.setVisibility(finish ? View.GONE : View.VISIBLE);
    }

    public void setListener(TaskLeadDialogListener listener) {
        this.listener = listener;
    }
}
