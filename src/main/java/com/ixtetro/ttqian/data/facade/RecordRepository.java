package com.ixtetro.ttqian.data.facade;

import io.reactivex.Observer;

import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.data.api.task.TtqApi;
import com.ixtetro.ttqian.utils.provider.DataProvider;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

import java.util.Date;

/**
 * Facade over TtqApi: every public method forwards to exactly one TtqApi call. Overloads without a
 * DataProvider use the scheduler given at construction and fix the observer type to ApiResponse.
 * The generic overloads take both from the caller. The method names here follow their own scheme,
 * so the TtqApi call in each body is the only guide to what is sent.
 */
public class RecordRepository {

    private static RecordRepository instance = null;
    private final TtqApi dataSource;
    private final DataProvider scheduler;

    public RecordRepository(TtqApi dataSource, DataProvider scheduler) {
        this.dataSource = dataSource;
        this.scheduler = scheduler;
    }

    /**
     * Builds the shared instance on the first call from the TtqApi and DataProviderImpl
     * singletons, and returns that same object afterwards. The constructor stays public so other
     * sources can be injected.
     */
    public static RecordRepository getInstance() {
        if (instance == null) {
            instance = new RecordRepository(TtqApi.getInstance(), DataProviderImpl.getInstance());
        }
        return instance;
    }

    public void fetchRecords(Observer<ApiResponse> observer, long userId, int type) {
        fetchRecords(scheduler, observer, userId, type);
    }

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
     * Reaches getByUserAndType. The overload below that adds page and size reaches reportAdView
     * instead.
     */
    public <T> void fetchRecords(DataProvider scheduler, Observer<T> observer, long userId, int type) {
        dataSource.getByUserAndType(scheduler, observer, userId, type);
    }

    public <T> void fetchRecords(DataProvider scheduler, Observer<T> observer, long userId, int type, int page, int size) {
        dataSource.reportAdView(scheduler, observer, userId, type, page, size);
    }

    /**
     * The String overloads reach bindInviteCode, or reportUrlFlag when type and page are also
     * given.
     */
    public <T> void fetchRecords(DataProvider scheduler, Observer<T> observer, long userId, String s) {
        dataSource.bindInviteCode(scheduler, observer, userId, s);
    }

    public <T> void fetchRecords(DataProvider scheduler, Observer<T> observer, long userId, String s, int type, int page) {
        dataSource.reportUrlFlag(scheduler, observer, userId, s, type, page);
    }

    public <T> void fetchRecords(DataProvider scheduler, Observer<T> observer, long userId, Date date) {
        dataSource.queryByTime(scheduler, observer, userId, date);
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
     * Overload resolution picks the target by argument shape: answerQuestion here, reportAdEvent
     * with page, reportUrlVisit with a String.
     */
    public <T> void deleteRecords(DataProvider scheduler, Observer<T> observer, long userId, int type) {
        dataSource.answerQuestion(scheduler, observer, userId, type);
    }

    public <T> void deleteRecords(DataProvider scheduler, Observer<T> observer, long userId, int type, int page) {
        dataSource.reportAdEvent(scheduler, observer, userId, type, page);
    }

    public <T> void deleteRecords(DataProvider scheduler, Observer<T> observer, long userId, String s, int type, int page) {
        dataSource.reportUrlVisit(scheduler, observer, userId, s, type, page);
    }

    public void clearRecords(Observer<ApiResponse> observer, long userId, int type) {
        clearRecords(scheduler, observer, userId, type);
    }

    /**
     * Only queries getStatusByType for the user and type.
     */
    public <T> void clearRecords(DataProvider scheduler, Observer<T> observer, long userId, int type) {
        dataSource.getStatusByType(scheduler, observer, userId, type);
    }

    public <T> void cancelRequest(DataProvider scheduler, Observer<T> observer) {
        dataSource.getDefaultTask(scheduler, observer);
    }

    /**
     * This one-argument form goes through cancelRequest and so reaches getDefaultTask. The
     * scheduler overload of cancelAll reaches getTaskList.
     */
    public void cancelAll(Observer<ApiResponse> observer) {
        cancelRequest(scheduler, observer);
    }

    public <T> void cancelAll(DataProvider scheduler, Observer<T> observer) {
        dataSource.getTaskList(scheduler, observer);
    }

    /**
     * Reaches getTaskList through cancelAll. The scheduler overload of resumeRequest reaches
     * getSignInfo.
     */
    public void resumeRequest(Observer<ApiResponse> observer) {
        cancelAll(scheduler, observer);
    }

    public <T> void resumeRequest(DataProvider scheduler, Observer<T> observer) {
        dataSource.getSignInfo(scheduler, observer);
    }

    /**
     * Reaches getSignInfo through resumeRequest. The scheduler overload of restartRequest reaches
     * getWallet.
     */
    public void restartRequest(Observer<ApiResponse> observer) {
        resumeRequest(scheduler, observer);
    }

    public <T> void restartRequest(DataProvider scheduler, Observer<T> observer) {
        dataSource.getWallet(scheduler, observer);
    }

    /**
     * Reaches getWallet through restartRequest. There is no scheduler overload of retryRequest.
     */
    public void retryRequest(Observer<ApiResponse> observer) {
        restartRequest(scheduler, observer);
    }

    public void refreshData(Observer<ApiResponse> observer, long userId) {
        refreshData(scheduler, observer, userId);
    }

    public <T> void refreshData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getUserSummary(scheduler, observer, userId);
    }

    public void updateData(Observer<ApiResponse> observer, long userId) {
        updateData(scheduler, observer, userId);
    }

    public <T> void updateData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getUserStats(scheduler, observer, userId);
    }

    public void removeData(Observer<ApiResponse> observer, long userId) {
        removeData(scheduler, observer, userId);
    }

    public <T> void removeData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getUserAds(scheduler, observer, userId);
    }

    public void saveData(Observer<ApiResponse> observer, long userId) {
        saveData(scheduler, observer, userId);
    }

    public <T> void saveData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getUserCoupons(scheduler, observer, userId);
    }

    public void loadData(Observer<ApiResponse> observer, long userId) {
        loadData(scheduler, observer, userId);
    }

    public <T> void loadData(DataProvider scheduler, Observer<T> observer, long userId) {
        dataSource.getUserInvites(scheduler, observer, userId);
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
        dataSource.getUserProfile(scheduler, observer, userId);
    }

}
