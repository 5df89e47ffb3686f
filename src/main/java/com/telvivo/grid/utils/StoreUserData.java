/*
 * Wraps one private SharedPreferences file, named from the package name, as typed getters and
 * setters plus two JSON-encoded string lists. Every method fetches the preferences again through
 * the stored context before using them, so no method depends on another having run first. Category
 * and template ids added one at a time are kept as Gson-serialized arrays under "categories" and
 * "templates". A whole category list set at once lives under "category_list", and a
 * "category_update" flag records whether the last set changed it. Writes use apply, so they take
 * effect in memory at once and reach disk later.
 */
package com.telvivo.grid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import static android.content.Context.MODE_PRIVATE;

public class StoreUserData {

    private Context context;
    /**
     * Overwritten by every method before use, so it carries nothing between calls but the last
     * fetched instance.
     */
    private SharedPreferences pref = null;
    private String APP_KEY;

    public StoreUserData(Context context) {
        this.context = context;
        // Dots become underscores and letters go lower case, so a package com.Example.App names
        // the file com_example_app.
        APP_KEY = context.getPackageName().replaceAll("\\.", "_").toLowerCase();
    }

    public void addCategoryName(String cate_id){
        try {
            pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
            // A missing key reads as "[]", so the first add starts from an empty list.
            String json = pref.getString("categories", "[]");
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> categoryList = new Gson().fromJson(json, listType);

            // An id already present is not added again, but the unchanged list is still written
            // back.
            if (!categoryList.contains(cate_id)){
                categoryList.add(cate_id);
            }

            android.content.SharedPreferences.Editor edit = pref.edit();
            edit.putString("categories", new Gson().toJson(categoryList));
            edit.apply();

        } catch (Exception e) {
            // Malformed stored JSON makes Gson throw above; the exception is printed and nothing
            // is written.
            e.printStackTrace();
        }
    }

    /**
     * Same read, de-duplicate and write cycle as addCategoryName, over the "templates" key.
     */
    public void addTemplatedId(String templ_id){
        try {
            pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
            String json = pref.getString("templates", "[]");
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> templateList = new Gson().fromJson(json, listType);

            if (!templateList.contains(templ_id)){
                templateList.add(templ_id);
            }

            android.content.SharedPreferences.Editor edit = pref.edit();
            edit.putString("templates", new Gson().toJson(templateList));
            edit.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearData(Context con) {
        // Removes every key in the file, including both lists and the update flag, through the
        // passed context but under the same file name.
        con.getSharedPreferences(APP_KEY, MODE_PRIVATE).edit().clear().apply();
    }

    public boolean getBoolean(String key) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    public ArrayList<String> getCategoryList(){
        ArrayList<String> categoryList = new ArrayList<>();
        try {
            pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
            // Reads the list stored by setCategoryList, which is kept apart from the ids under
            // "categories".
            String json = pref.getString("category_list", "[]");
            Log.d("TestData","CategoryJson : "+json);
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            categoryList = new Gson().fromJson(json, listType);
        }catch (Exception e){
            // If parsing fails, the empty list created above is returned.
            e.printStackTrace();
        }
        return categoryList;
    }

    public Double getDouble(String key) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        // setDouble stores doubles as text, so a missing or empty value gives null, while stored
        // text that is not a number makes parseDouble throw an uncaught NumberFormatException.
        if (pref.getString(key, "").length() > 0) {
            return Double.parseDouble(pref.getString(key, ""));
        } else {
            return null;
        }
    }

    public int getInt(String key) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        // -1 stands for a missing key, so a stored -1 can only be told apart from absence with
        // is_exist.
        return pref.getInt(key, -1);
    }

    public long getLong(String key) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        return pref.getLong(key, 0);
    }

    public String getString(String key) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        return pref.getString(key, "");
    }

    /**
     * Reports the flag left by the latest setCategoryList call; it stays true until a later call
     * stores identical JSON.
     */
    public boolean isCategoryUpdated(){
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        return pref.getBoolean("category_update", false);
    }

    public boolean isExistCategory(String category){
        try {
            pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
            String json = pref.getString("categories", "[]");
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> categoryList = new Gson().fromJson(json, listType);

            // An empty or missing list skips the loop and ends in false.
            for (int i=0; i<categoryList.size();i++){
                if (categoryList.contains(category)){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isExistTemplate(String templ_id){
        try {
            pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
            String json = pref.getString("templates", "[]");
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> templateList = new Gson().fromJson(json, listType);

            for (int i=0; i<templateList.size();i++){
                if (templateList.contains(templ_id)){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean is_exist(String key) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        return pref.contains(key);
    }

    public void setBoolean(String key, boolean value) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public void setCategoryList(ArrayList<String> list) {
        try {
            pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
            android.content.SharedPreferences.Editor edit = pref.edit();
            String json = new Gson().toJson(list);

            String oldStr = pref.getString("category_list", "[]");
            // Change is judged by comparing JSON text, so ["a","b"] replaced by ["b","a"] counts
            // as an update, and storing [] in a fresh file gives false because the default is also
            // "[]".
            edit.putBoolean("category_update", !oldStr.equals(json));
            edit.putString("category_list",json);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDouble(String key, double value) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = pref.edit();
        // Stored as text, e.g. 2.5 becomes "2.5", which getDouble parses back.
        edit.putString(key, "" + value);
        edit.apply();
    }

    public void setInt(String key, int value) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = pref.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public void setLong(String key, long value) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = pref.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public void setString(String key, String value) {
        pref = context.getSharedPreferences(APP_KEY, MODE_PRIVATE);
        android.content.SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.apply();
    }
}
