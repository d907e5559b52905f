package com.ixtetro.bpg.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.ixtetro.data.model.BpRecord;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.bean.LianbaoUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the health screens: the family members and their blood-pressure records in an
 * SQLite database on the phone, and the member last chosen for measuring in preferences.
 * Member id 0 is the logged-in account user; that member lives in the account, not in the member
 * table, and cannot be deleted. Records are kept per member id and listed newest first.
 */
public class BpDataManager {

    public interface SoftBpDataListener {
        void onSoftBpDataLoaded(List<BpRecord> records);
    }

    private static final String DB_NAME = "bp_data.db";
    private static final String PREFS_NAME = "bp_data";
    private static final String KEY_CURRENT_MEMBER = "current_member_id";
    private static final String T_MEMBER = "family_member";
    private static final String T_RECORD = "bp_record";

    private static BpDataManager instance;

    private final Context context;
    private final DbHelper dbHelper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** One store per application (a new application, as in each test run, opens its own). */
    public static synchronized BpDataManager instance() {
        if (instance == null || instance.context != TtApplication.getAppContext()) {
            instance = new BpDataManager(TtApplication.getAppContext());
        }
        return instance;
    }

    private BpDataManager(Context context) {
        this.context = context;
        dbHelper = new DbHelper(context);
    }

    /**
     * Reads the member's records, newest first (count 0: all of them), and hands them to the
     * listener on the main thread after the current message.
     */
    public void loadSoftBpData(long memberId, int count, final SoftBpDataListener listener) {
        final List<BpRecord> records = query(memberId, 0, Long.MAX_VALUE, count);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSoftBpDataLoaded(records);
            }
        });
    }

    /** The member's records measured from 'from' to 'to' (epoch millis, both included), newest first. */
    public List<BpRecord> getRecords(long memberId, long from, long to) {
        return query(memberId, from, to, 0);
    }

    private List<BpRecord> query(long memberId, long from, long to, int count) {
        List<BpRecord> list = new ArrayList<>();
        Cursor c = dbHelper.getReadableDatabase().query(T_RECORD, null,
                "member_id = ? AND measure_time >= ? AND measure_time <= ?",
                new String[]{String.valueOf(memberId), String.valueOf(from), String.valueOf(to)},
                null, null, "measure_time DESC", count > 0 ? String.valueOf(count) : null);
        try {
            while (c.moveToNext()) {
                BpRecord r = new BpRecord();
                r.setSp(c.getInt(c.getColumnIndexOrThrow("sp")));
                r.setDp(c.getInt(c.getColumnIndexOrThrow("dp")));
                r.setBeats(c.getInt(c.getColumnIndexOrThrow("beats")));
                r.setBreath(c.getInt(c.getColumnIndexOrThrow("breath")));
                r.setSpo2(c.getInt(c.getColumnIndexOrThrow("spo2")));
                r.setLipidemia(c.getFloat(c.getColumnIndexOrThrow("lipidemia")));
                r.setHealth(c.getInt(c.getColumnIndexOrThrow("health")));
                r.setMeasure_time(c.getLong(c.getColumnIndexOrThrow("measure_time")));
                list.add(r);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void addRecord(long memberId, BpRecord record) {
        ContentValues v = new ContentValues();
        v.put("member_id", memberId);
        v.put("sp", record.getSp());
        v.put("dp", record.getDp());
        v.put("beats", record.getBeats());
        v.put("breath", record.getBreath());
        v.put("spo2", record.getSpo2());
        v.put("lipidemia", record.getLipidemia());
        v.put("health", record.getHealth());
        v.put("measure_time", record.getMeasure_time());
        dbHelper.getWritableDatabase().insert(T_RECORD, null, v);
    }

    /** A record is known by its member and its measuring time. */
    public void deleteRecord(long memberId, BpRecord record) {
        dbHelper.getWritableDatabase().delete(T_RECORD, "member_id = ? AND measure_time = ?",
                new String[]{String.valueOf(memberId), String.valueOf(record.getMeasure_time())});
    }

    /**
     * The logged-in user as member 0 (name and portrait of the account, sex from the WeChat
     * profile where 2 is female), or null when nobody is logged in.
     */
    public FamilyMember getSelfMember() {
        LianbaoUser user = AppStateManager.INSTANCE.getLianbaoUser();
        if (user == null) {
            return null;
        }
        FamilyMember self = new FamilyMember();
        self.setId(0);
        self.setName(user.getName());
        self.setPortrait(user.getPortrait() == null ? "" : user.getPortrait());
        self.setSex(user.getUserWx() != null && user.getUserWx().getSex() == 2 ? 0 : 1);
        return self;
    }

    /** The stored family members, oldest first (without the account user). */
    public List<FamilyMember> getFamilyMembers() {
        List<FamilyMember> list = new ArrayList<>();
        Cursor c = dbHelper.getReadableDatabase().query(T_MEMBER, null, null, null, null, null, "_id");
        try {
            while (c.moveToNext()) {
                list.add(readMember(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** The account user first, then the family members; only the family members when nobody is logged in. */
    public List<FamilyMember> getAllMembers() {
        List<FamilyMember> list = new ArrayList<>();
        FamilyMember self = getSelfMember();
        if (self != null) {
            list.add(self);
        }
        list.addAll(getFamilyMembers());
        return list;
    }

    /** Member 0 is the account user; null for an unknown id. */
    public FamilyMember getMember(long id) {
        if (id == 0) {
            return getSelfMember();
        }
        Cursor c = dbHelper.getReadableDatabase().query(T_MEMBER, null, "_id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            return c.moveToFirst() ? readMember(c) : null;
        } finally {
            c.close();
        }
    }

    private static FamilyMember readMember(Cursor c) {
        FamilyMember m = new FamilyMember();
        m.setId(c.getLong(c.getColumnIndexOrThrow("_id")));
        m.setName(c.getString(c.getColumnIndexOrThrow("name")));
        m.setPortrait(c.getString(c.getColumnIndexOrThrow("portrait")));
        m.setSex(c.getInt(c.getColumnIndexOrThrow("sex")));
        return m;
    }

    /** Adds a member whose id is 0 (and gives it its new id) or updates a stored one. */
    public void saveMember(FamilyMember member) {
        ContentValues v = new ContentValues();
        v.put("name", member.getName());
        v.put("portrait", member.getPortrait() == null ? "" : member.getPortrait());
        v.put("sex", member.getSex());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (member.getId() == 0) {
            member.setId(db.insert(T_MEMBER, null, v));
        } else {
            db.update(T_MEMBER, v, "_id = ?", new String[]{String.valueOf(member.getId())});
        }
    }

    /** Removes a family member with all its records; the account user (id 0) stays. */
    public void deleteMember(long id) {
        if (id == 0) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(T_RECORD, "member_id = ?", new String[]{String.valueOf(id)});
        db.delete(T_MEMBER, "_id = ?", new String[]{String.valueOf(id)});
        if (getCurrentMemberId() == id) {
            setCurrentMemberId(0);
        }
    }

    /** The member chosen last for measuring; the account user (0) until another is chosen. */
    public long getCurrentMemberId() {
        return prefs().getLong(KEY_CURRENT_MEMBER, 0);
    }

    public void setCurrentMemberId(long id) {
        prefs().edit().putLong(KEY_CURRENT_MEMBER, id).apply();
    }

    /** The chosen member, or the account user when the chosen one is gone. */
    public FamilyMember getCurrentMember() {
        FamilyMember member = getMember(getCurrentMemberId());
        return member != null ? member : getSelfMember();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + T_MEMBER + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                    + "portrait TEXT, sex INTEGER)");
            db.execSQL("CREATE TABLE " + T_RECORD + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, member_id INTEGER, "
                    + "sp INTEGER, dp INTEGER, beats INTEGER, breath INTEGER, spo2 INTEGER, lipidemia REAL, "
                    + "health INTEGER, measure_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
