/*
 * Keeps the subsidy task flow for the app: a TaskInfo parsed from preferences is cached in memory,
 * and each task's server status is merged with a local status stored per task under a key built
 * from the task id. getTaskList builds the list shown to the user. It skips the start step and
 * appends a fixed cash task. getNextTask and consumeStarPrompt both build on getTaskList and both
 * depend on a star-click counter for the start step. Tasks are edited in place on the cached
 * TaskInfo, so the statuses one call sets are where the next call starts.
 */
package com.ixtetro.ttqian.data.account;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.product.SubsidyTask;
import com.ixtetro.ttqian.data.bean.product.TaskInfo;
import com.ixtetro.util2.SharedPrefsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 补贴相关数据管理
 */

@SuppressWarnings("ResultOfMethodCallIgnored")
public enum SubsidyManager {

    INSTANCE;

    boolean loaded = false;

    /**
     * Cache of the parsed TaskInfo. Once it is set, getSubsidyInfo no longer reads preferences,
     * and clearAll does not reset it.
     */
    TaskInfo subsidyInfo = null;

    /**
     * Stays 0 until setSupport runs, then holds 1 for true or -1 for false; the same value is
     * written to preferences.
     */
    int supportState = 0;

    private SharedPreferences getPrefs() {
        return SharedPrefsManager.getInstance().getPrefs("shareprefence_subsidy_info");
    }

    /**
     * Drops the fraction only for whole numbers: 18.0 gives "18", while 18.5 gives "18.5".
     */
    private String formatPrice(double product_price) {
        String price = "";
        if (product_price % 1 == 0) {
            price = String.valueOf((int) (product_price));
        } else {
            price = String.valueOf(product_price);
        }
        return price;
    }

    private static final String KEY_SUBSIDY_DATA = "shareprefence_subsidy_data";
    /**
     * Used as a prefix with the task id appended, like the local status key below.
     */
    private static final String KEY_SUBSIDY_STAR_CLICK = "var_key_subsidy_star_click";
    private static final String KEY_SUBSIDY_MENTOR_QRCODE = "var_key_subsidy_mentor_qrcode";
    private static final String KEY_SUBSIDY_SUPPORT = "var_key_subsidy_support";
    /**
     * Prefix with the task id appended, so the local status of task 3 is stored under this text
     * followed by 3.
     */
    private static final String KEY_TASK_LOCAL_STATUS = "var_key_subsidy_task_local_status";
    /**
     * Step ids compared against SubsidyTask.getId(); SUBSIDY_STEP_TASK is the id getTaskList gives
     * to the cash task it appends.
     */
    public static final int SUBSIDY_STEP_START = 1;
    public static final int SUBSIDY_STEP_TOP_READ = 2;
    public static final int SUBSIDY_STEP_CASH = 3;
    public static final int SUBSIDY_STEP_COUPON = 4;
    public static final int SUBSIDY_STEP_MENTOR = 5;
    public static final int SUBSIDY_STEP_TASK = 6;

    /**
     * Returns an empty list when there is no cached info or it has no tasks. Otherwise it returns
     * every task except the start step, in stored order, followed by one cash task. noneStep stays
     * true only while each task's server status is in the finished group or is mentor waiting; a
     * none status or any other status pulls in the local status and clears noneStep.
     */
    public List<SubsidyTask> getTaskList() {
        subsidyInfo = getSubsidyInfo();

        List<SubsidyTask> taskList = new ArrayList<>();
        if (subsidyInfo == null || subsidyInfo.getTasks().isEmpty()) {
            return taskList;
        }
        boolean noneStep = true;
        for (SubsidyTask task : subsidyInfo.getTasks()) {
            if (task.getId() != SubsidyManager.SUBSIDY_STEP_START) {
                // A task the server has not started takes whatever status was saved locally, which
                // is 0 if nothing was saved.
                if (task.getStatus() == SubsidyTask.TASK_STATUS_NONE) {
                    task.setStatus(getTaskLocalStatus(task.getId()));
                    noneStep = false;
                } else {
                    // Finished on the server: a local all-done or done-not-show status wins, and a
                    // local in-progress status is turned into done-not-show and saved. Any other
                    // local value leaves the server status in place.
                    if (task.getStatus() == SubsidyTask.TASK_STATUS_DONE
                            || task.getStatus() == SubsidyTask.TASK_STATUS_ABANDON
                            || task.getStatus() == SubsidyTask.TASK_STATUS_ALL_DONE
                            || task.getStatus() == SubsidyTask.LOCAL_STATUS_DONE_NOT_SHOW) {
                        int status = getTaskLocalStatus(task.getId());
                        if (status == SubsidyTask.TASK_STATUS_ALL_DONE || status == SubsidyTask.LOCAL_STATUS_DONE_NOT_SHOW) {
                            task.setStatus(status);
                        } else {
                            if (status == SubsidyTask.LOCAL_STATUS_ING) {
                                task.setStatus(SubsidyTask.LOCAL_STATUS_DONE_NOT_SHOW);
                                saveTaskLocalStatus(task.getId(), task.getStatus());
                            }
                        }
                    } else if (task.getStatus() == SubsidyTask.LOCAL_STATUS_MENTOR_WAITING) {
                        // Mentor waiting adopts the local status, yet unlike the other branches
                        // that do so it still counts as a finished step.
                        task.setStatus(getTaskLocalStatus(task.getId()));
                    } else {
                        task.setStatus(getTaskLocalStatus(task.getId()));
                        noneStep = false;
                    }
                }
                taskList.add(task);
            }

        }
        // The cash task is built fresh on every call, so its status never carries over in memory;
        // only its local status saved under id 6 does.
        SubsidyTask cashTask = new SubsidyTask();
        cashTask.setId(SUBSIDY_STEP_TASK);
        if (noneStep) {//全部步骤已完成
            // When all steps are done and umoney covers the product price, the cash task is hidden
            // and the cached price is set to 0, so later calls compare umoney against 0. For
            // example, umoney 20 against a price of 18 hides it.
            if (subsidyInfo.getUmoney() >= subsidyInfo.getProduct().getPrice()) {
                cashTask.setStatus(SubsidyTask.LOCAL_STATUS_DONE_NOT_SHOW);
                subsidyInfo.getProduct().setPrice(0);
            } else {
                cashTask.setStatus(getTaskLocalStatus(SUBSIDY_STEP_TASK));
            }
        } else {
            cashTask.setStatus(SubsidyTask.TASK_STATUS_NONE);
        }

        cashTask.setPrice(18);
        cashTask.setTitle(TtApplication.getAppContext().getString(R.string.subsidy_cash_task_title));
        cashTask.setRemarks("做现金任务");
        taskList.add(cashTask);

        return taskList;
    }


    /**
     * Looks only at the cached TaskInfo. Returns null when there is no info, no tasks, or no task
     * with the start id.
     */
    public SubsidyTask getStartTask() {
        subsidyInfo = getSubsidyInfo();
        if (subsidyInfo == null || subsidyInfo.getTasks().isEmpty()) {
            return null;
        }
        for (SubsidyTask task : subsidyInfo.getTasks()) {
            if (task.getId() == SubsidyManager.SUBSIDY_STEP_START) {
                return task;
            }
        }
        return null;
    }

    /**
     * Always false once the start step's star counter is above 0. Otherwise it builds the task
     * list, which saves any status changes it makes. If some task is TASK_STATUS_DONE while a user
     * is logged in with user info, it bumps the counter and returns false; if not, it returns true
     * and the counter stays 0.
     */
    public boolean consumeStarPrompt() {
        if (!isStarClicked(SUBSIDY_STEP_START)) {
            List<SubsidyTask> taskList = getTaskList();
            boolean only1topread = true;
            for (SubsidyTask task : taskList) {
                if (task.getStatus() == SubsidyTask.TASK_STATUS_DONE && VariableManager.INSTANCE.isLoggedIn() && VariableManager.INSTANCE.getUserInfo() != null) {
                    SubsidyManager.INSTANCE.incrementStarClick(SUBSIDY_STEP_START);
                    only1topread = false;
                    break;
                }
            }
            return only1topread;
        } else {
            return false;
        }
    }

    /**
     * Reads preferences only while the cache is null. With nothing stored the result stays null,
     * and the next call tries again.
     */
    public TaskInfo getSubsidyInfo() {
        if (subsidyInfo == null) {
            String tmpStr = getPrefs().getString(KEY_SUBSIDY_DATA, null);
            if (!TextUtils.isEmpty(tmpStr)) {
                subsidyInfo = JSON.parseObject(tmpStr, TaskInfo.class);
            }
        }
        return subsidyInfo;
    }

    //当前生效（正在进行的）任务
    public SubsidyTask getNextTask() {
        // Until the start step's star counter is set, for example by consumeStarPrompt, no task is
        // current.
        if (!isStarClicked(SUBSIDY_STEP_START)) {
            return null;
        }
        SubsidyTask noneTask = null;
        List<SubsidyTask> taskList = getTaskList();
        if (taskList.isEmpty()) {
            return noneTask;
        }

        // The first task with status 0 becomes current: it gets LOCAL_STATUS_ING in memory and
        // saved. If nothing matches, the last task is returned, because the final index
        // always overwrites noneTask.
        for (int i = 0; i < taskList.size(); i++) {
            if (taskList.get(i).getStatus() == SubsidyTask.TASK_STATUS_NONE) {
                SubsidyTask task = taskList.get(i);
                task.setStatus(SubsidyTask.LOCAL_STATUS_ING);
                saveTaskLocalStatus(task.getId(), SubsidyTask.LOCAL_STATUS_ING);
                return task;
            } else if (taskList.get(i).getStatus() == SubsidyTask.LOCAL_STATUS_ING
                    || taskList.get(i).getStatus() == SubsidyTask.LOCAL_STATUS_DONE_NOT_SHOW) {
                return taskList.get(i);
            } else if (taskList.get(i).getStatus() == SubsidyTask.TASK_STATUS_ABANDON || i == taskList.size() - 1) {
                noneTask = taskList.get(i);
            }
        }
        return noneTask;
    }

    /**
     * Empties the whole subsidy preferences file, including statuses, star counters and the stored
     * data, but leaves subsidyInfo and supportState in memory unchanged.
     */
    public void clearAll() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear().apply();
    }

    /**
     * Picks a string resource by step id, with addition choosing the second variant. The start
     * step and unknown ids give an empty string.
     */
    public String getTaskTitle(SubsidyTask task, boolean addition) {
        String title = "";
        switch (task.getId()) {
            case SUBSIDY_STEP_TOP_READ:
                title = TtApplication.getAppContext().getString(addition ? R.string.subsidy_finish_addition_read : R.string.subsidy_finish_first_read);
                break;
            case SUBSIDY_STEP_CASH:
                title = TtApplication.getAppContext().getString(addition ? R.string.subsidy_finish_cash_addition : R.string.subsidy_finish_cash);
                break;
            case SUBSIDY_STEP_COUPON:
                title = TtApplication.getAppContext().getString(addition ? R.string.subsidy_finish_ticket_addition : R.string.subsidy_finish_ticket);
                break;
            case SUBSIDY_STEP_MENTOR:
                title = TtApplication.getAppContext().getString(addition ? R.string.subsidy_finish_mentor_addition : R.string.subsidy_finish_mentor);
                break;
            case SUBSIDY_STEP_TASK:
                title = TtApplication.getAppContext().getString(addition ? R.string.subsidy_finish_task_addition : R.string.subsidy_finish_task);
                break;
            default:
                break;
        }
        return title;
    }


    /**
     * Uses the same mapping as getTaskTitle, but formats the resource with the task price, so the
     * appended cash task fills in "18".
     */
    public String getTaskDescription(SubsidyTask task, boolean addition) {
        String ret = "";
        String product_price = formatPrice(task.getPrice());
        switch (task.getId()) {
            case SUBSIDY_STEP_TOP_READ:
                ret = TtApplication.getAppContext().getString(addition ? R.string.subsidy_finish_addition_read_detail : R.string.subsidy_finish_first_read_detail, "" + product_price);
                break;
            case SUBSIDY_STEP_CASH:
                ret = TtApplication.getAppContext().getString(addition ? R.string.subsidy_finish_cash_addition_detail : R.string.subsidy_finish_cash_detail, "" + product_price);
                break;
            case SUBSIDY_STEP_COUPON:
                ret = TtApplication.getAppContext().getString(addition ? R.string.subsidy_finish_ticket_addition_detail : R.string.subsidy_finish_ticket_detail, "" + product_price);
                break;
            case SUBSIDY_STEP_MENTOR:
                ret = TtApplication.getAppContext().getString(addition ? R.string.subsidy_finish_mentor_addition_detail : R.string.subsidy_finish_mentor_detail, "" + product_price);
                break;
            case SUBSIDY_STEP_TASK:
                ret = TtApplication.getAppContext().getString(addition ? R.string.subsidy_finish_task_addition_detail : R.string.subsidy_finish_task_detail, "" + product_price);
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * The write is applied in the background, but later reads in this process already see the new
     * value.
     */
    public void saveTaskLocalStatus(int taskId, int status) {
        int result = taskId;
        getPrefs().edit().putInt(KEY_TASK_LOCAL_STATUS + result, status).apply();
    }

    public void setSupport(boolean support) {
        supportState = support ? 1 : -1;
        getPrefs().edit().putInt(KEY_SUBSIDY_SUPPORT, supportState).apply();
    }

    public boolean isStarClicked(int taskId) {
        int id = taskId;
        // Any count above 0 counts as clicked; with nothing stored the count reads as 0.
        return getPrefs().getInt(KEY_SUBSIDY_STAR_CLICK + id, 0) > 0 ? true : false;
    }

    public void incrementStarClick(int taskId) {
        // Reads the count, then writes it plus one: 0 becomes 1, and 1 becomes 2.
        int mStarCount = getPrefs().getInt(KEY_SUBSIDY_STAR_CLICK + taskId, 0);
        getPrefs().edit().putInt(KEY_SUBSIDY_STAR_CLICK + taskId, mStarCount + 1).apply();
    }

    /**
     * Returns 0 for an id with nothing saved.
     */
    public int getTaskLocalStatus(int taskId) {
        return getPrefs().getInt(KEY_TASK_LOCAL_STATUS + taskId, 0);
    }

    public void saveMentorQrcode(String mentorQrcode) {
        getPrefs().edit().putString(KEY_SUBSIDY_MENTOR_QRCODE, mentorQrcode).apply();
    }


}
