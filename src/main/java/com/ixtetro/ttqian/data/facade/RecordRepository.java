/*
 * Forwards record, task, ad and user-data requests to a TtqApi object, handing each call a
 * DataProvider that supplies its schedulers. Most operations come in pairs: a short form that
 * passes the stored scheduler and takes an ApiResponse observer, and a generic form that takes the
 * scheduler explicitly and calls exactly one TtqApi method. The TtqApi method reached depends on
 * the overload's argument list, not on the method name, so same-named methods can hit unrelated
 * endpoints. Nothing is cached, checked or transformed here. Results reach the observer from
 * whatever TtqApi emits.
 */
package com.ixtetro.ttqian.data.facade;

import io.reactivex.Observer;

import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.data.api.task.TtqApi;
import com.ixtetro.ttqian.utils.provider.DataProvider;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

import java.util.Date;

public class RecordRepository {

    /**
     * Filled lazily by getInstance. Objects built with the public constructor are never stored
     * here, so getInstance keeps returning the default-wired one.
     */
    private static RecordRepository instance = null;
    /**
     * Every request in this class goes through this API object. None is issued directly.
     */
    private final TtqApi dataSource;
    /**
     * Handed on by each short overload. The generic overloads use their own scheduler argument
     * instead.
     */
    private final DataProvider scheduler;

    public RecordRepository(TtqApi dataSource, DataProvider scheduler) {
        this.dataSource = dataSource;
        this.scheduler = scheduler;
    }

    /**
     * The first call builds the shared object from TtqApi.getInstance and
     * DataProviderImpl.getInstance. Later calls return that same object.
     */
    public static RecordRepository getInstance() {
        if (instance == null) {
            instance = new RecordRepository(TtqApi.getInstance(), DataProviderImpl.getInstance());
        }
        return instance;
    }

    /**
     * Passing an Observer<ApiResponse> binds the generic overload's T to ApiResponse, and the
     * stored scheduler is used.
     */
    public void fetchRecords(Observer<ApiResponse> observer, long userId, int type) {
        fetchRecords(scheduler, observer, userId, type);
    }

    /**
     * Page and size are forwarded without range checks, so any paging limits are up to TtqApi or
     * the server.
     */
    public void fetchRecords(Observer<ApiResponse> observer, long userId, int type, int page, int size) {
        fetchRecords(scheduler, observer, userId, type, page, size);
    }

    public void fetchRecords(Observer<ApiResponse> observer, long userId, String s) {
        fetchRecords(scheduler, observer, userId, s);
    }

    public void fetchRecords(Observer<ApiResponse> observer, long userId, String s, int type, int page) {
        fetchRecords(scheduler, observer, userId, s, type, page);
    }

    public void fetchRecords(Observer<ApiResponse> observer, long userId, Date date) {
        fetchRecords(scheduler, observer, userId, date);
    }


    /**
     * Reaches getTtqAds. The overload below that adds page and size reaches watchVideo
     * instead.
     */
    public <T> void fetchRecords(DataProvider scheduler, Observer<T> observer, long userId, int type) {
        // The scheduler parameter shadows the field of the same name, so the caller's DataProvider
        // is the one used.
        dataSource.getTtqAds(scheduler, observer, userId, type);
    }

    public <T> void fetchRecords(DataProvider scheduler, Observer<T> observer, long userId, int type, int page, int size) {
        dataSource.watchVideo(scheduler, observer, userId, type, page, size);
    }

    /**
     * The String overloads reach getNewTaskStatus, or viewAd when type and page are also
     * given.
     */
    public <T> void fetchRecords(DataProvider scheduler, Observer<T> observer, long userId, String s) {
        dataSource.getNewTaskStatus(scheduler, observer, userId, s);
    }

    public <T> void fetchRecords(DataProvider scheduler, Observer<T> observer, long userId, String s, int type, int page) {
        dataSource.viewAd(scheduler, observer, userId, s, type, page);
    }

    /**
     * The Date overload reaches getMyData, with the date passed through unchanged.
     */
    public <T> void fetchRecords(DataProvider scheduler, Observer<T> observer, long userId, Date date) {
        dataSource.getMyData(scheduler, observer, userId, date);
    }

    public void deleteRecords(Observer<ApiResponse> observer, long userId, int type) {
        deleteRecords(scheduler, observer, userId, type);
    }

    public void deleteRecords(Observer<ApiResponse> observer, long userId, int type, int page) {
        deleteRecords(scheduler, observer, userId, type, page);
    }

    public void deleteRecords(Observer<ApiResponse> observer, long userId, String s, int type, int page) {
        deleteRecords(scheduler, observer, userId, s, type, page);
    }

    /**
     * Overload resolution picks the target by argument shape: finishQuestion here, reportAd
     * with page, viewNews with a String.
     */
    public <T> void deleteRecords(DataProvider scheduler, Observer<T> observer, long userId, int type) {
        dataSource.finishQuestion(scheduler, observer, userId, type);
    }

    public <T> void deleteRecords(DataProvider scheduler, Observer<T> observer, long userId, int type, int page) {
        dataSource.reportAd(scheduler, observer, userId, type, page);
    }

    public <T> void deleteRecords(DataProvider scheduler, Observer<T> observer, long userId, String s, int type, int page) {
        dataSource.viewNews(scheduler, observer, userId, s, type, page);
    }

    public void clearRecords(Observer<ApiResponse> observer, long userId, int type) {
        clearRecords(scheduler, observer, userId, type);
    }

    /**
     * Only queries getIncomeRecords for the user and type.
     */
    public <T> void clearRecords(DataProvider scheduler, Observer<T> observer, long userId, int type) {
        dataSource.getIncomeRecords(scheduler, observer, userId, type);
    }

    /**
     * Issues a getAdPossibility call with only the scheduler and observer. No subscription is
     * disposed here.
     */
    public <T> void cancelRequest(DataProvider scheduler, Observer<T> observer) {
        dataSource.getAdPossibility(scheduler, observer);
    }

    /**
     * This one-argument form goes through cancelRequest and so reaches getAdPossibility. The
     * scheduler overload of cancelAll reaches getCheckVersion.
     */
    public void cancelAll(Observer<ApiResponse> observer) {
        cancelRequest(scheduler, observer);
    }

    public <T> void cancelAll(DataProvider scheduler, Observer<T> observer) {
        dataSource.getCheckVersion(scheduler, observer);
    }

    /**
     * Reaches getCheckVersion through cancelAll. The scheduler overload of resumeRequest reaches
     * getNewTaskQuestions.
     */
    public void resumeRequest(Observer<ApiResponse> observer) {
        cancelAll(scheduler, observer);
    }

    public <T> void resumeRequest(DataProvider scheduler, Observer<T> observer) {
        dataSource.getNewTaskQuestions(scheduler, observer);
    }

    /**
     * Reaches getNewTaskQuestions through resumeRequest. The scheduler overload of restartRequest reaches
     * incomeReport.
     */
    public void restartRequest(Observer<ApiResponse> observer) {
        resumeRequest(scheduler, observer);
    }

    public <T> void restartRequest(DataProvider scheduler, Observer<T> observer) {
        dataSource.incomeReport(scheduler, observer);
    }

    /**
     * Reaches incomeReport through restartRequest. There is no scheduler overload of retryRequest.
     */
    public void retryRequest(Observer<ApiResponse> observer) {
        restartRequest(scheduler, observer);
    }

    /**
     * Each single-user pair from here to the end takes only the user id: refreshData reaches
     * getStatistics, updateData getMyUnion, removeData log, saveData getTasks, loadData
     * getReportInvite, countData getUserRewards and listData getWithdrawRecords.
     */
    public void refreshData(Observer<ApiResponse> observer, long userId) {
        refreshData(scheduler, observer, userId);
    }

    public <T> void refreshData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getStatistics(scheduler, observer, userId);
    }

    public void updateData(Observer<ApiResponse> observer, long userId) {
        updateData(scheduler, observer, userId);
    }

    public <T> void updateData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getMyUnion(scheduler, observer, userId);
    }

    public void removeData(Observer<ApiResponse> observer, long userId) {
        removeData(scheduler, observer, userId);
    }

    public <T> void removeData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.log(scheduler, observer, userId);
    }

    public void saveData(Observer<ApiResponse> observer, long userId) {
        saveData(scheduler, observer, userId);
    }

    public <T> void saveData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getTasks(scheduler, observer, userId);
    }

    public void loadData(Observer<ApiResponse> observer, long userId) {
        loadData(scheduler, observer, userId);
    }

    public <T> void loadData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getReportInvite(scheduler, observer, userId);
    }

    public void countData(Observer<ApiResponse> observer, long userId) {
        countData(scheduler, observer, userId);
    }

    public <T> void countData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getUserRewards(scheduler, observer, userId);
    }

    public void listData(Observer<ApiResponse> observer, long userId) {
        listData(scheduler, observer, userId);
    }

    public <T> void listData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getWithdrawRecords(scheduler, observer, userId);
    }

}
