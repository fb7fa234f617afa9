/*
 * Persists a list in the default MMKV store as one Gson JSON string per element plus a count. For
 * a given key, element i sits under key + i and the count under key + "size". saveList writes this
 * layout and loadList reads it back in index order.
 */
package app.data;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class MmkvListStore {

    private static final Gson gson = new Gson();

    public static <T> ArrayList<T> loadList(String key, T obj) {
        MMKV mmkv = MMKV.defaultMMKV();
        ArrayList<T> cList = new ArrayList<>();
        // Only indices below the stored count are read, so entries left over from an earlier,
        // longer list are ignored.
        int size = mmkv.getInt(key + "size", 0);
        for (int i = 0; i < size; i++) {
            if (mmkv.getString(key + i, null) != null) {
                try {
                    // obj serves only to supply a runtime class for Gson. An entry that fails to
                    // parse is logged and skipped, so the result can be shorter than the stored
                    // count.
                    T d = (T) gson.fromJson(mmkv.getString(key + i, null), obj.getClass());
                    cList.add(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cList;
    }


    public static <T> Boolean saveList(List<T> cList, String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        // A null or empty list takes the else branch, which resets the count to 0 and deletes the
        // entries up to the old count.
        if (cList != null && cList.size() != 0) {//创建保存string
            mmkv.putInt(key + "size", cList.size());
            for (int i = 0; i < cList.size(); i++) {
                mmkv.remove(key + i);//清除原有
                mmkv.remove(new Gson().toJson(cList.get(i)));//清除原有
                mmkv.putString(key + i, new Gson().toJson(cList.get(i)));
            }
        } else {// 清除老数据
            int size = mmkv.getInt(key + "size", 0);
            mmkv.putInt(key + "size", 0);
            for (int i = 0; i < size; i++) {
                if (mmkv.getString(key + i, null) != null) {
                    mmkv.remove(key + i);
                }
            }
        }
        // The commit result is returned, so callers can see whether the write reached storage.
        return mmkv.commit();
    }
}
