/*
 * Turns the bundled address asset into three parallel lists for pickers, synchronously on the
 * calling thread. Gson maps the JSON array to AllAddressInfo objects. The nested loops then copy
 * only the names, keeping the asset's order. The callback runs once, before parseAddress returns,
 * with provinces.get(i) matching cities.get(i) and areas.get(i).get(j) holding the areas of
 * cities.get(i).get(j).
 */
package com.cn.melvono.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the province, city and area tree from assets/province.json into the three lists that the
 * address pickers show.
 */
public final class JsonPareseAddress {

    /** Receives the provinces, the cities of each province and the areas of each city. */
    public interface AddressCallback {
        /**
         * Indexes line up across levels: the second province's third city is cities.get(1).get(2),
         * and its areas are areas.get(1).get(2).
         */
        void onAddress(List<String> provinces, ArrayList<ArrayList<String>> cities, ArrayList<ArrayList<ArrayList<String>>> areas);
    }

    private static final String FILE = "province.json";

    private JsonPareseAddress() {
    }

    public static void parseAddress(Context context, AddressCallback callback) {
        List<AllAddressInfo> tree;
        // try-with-resources closes the asset stream even when Gson fails, and UTF-8 is stated so
        // names read the same on every device.
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic List element type, which a plain
            // List.class would lose.
            tree = new Gson().fromJson(reader, new TypeToken<List<AllAddressInfo>>() {}.getType());
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so the callback is
            // never called in that case.
            throw new IllegalStateException("Can't read " + FILE, e);
        }
        List<String> provinces = new ArrayList<>();
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
        for (AllAddressInfo province : tree) {
            provinces.add(province.province);
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> cityAreas = new ArrayList<>();
            for (AllAddressInfo.CityInfo city : province.cityList) {
                cityNames.add(city.city);
                ArrayList<String> areaNames = new ArrayList<>();
                for (AllAddressInfo.AreaInfo area : city.areaList) {
                    areaNames.add(area.area);
                }
                cityAreas.add(areaNames);
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        // Called on the caller's thread before return, so callers that touch views should call
        // parseAddress off the UI thread only if the callback posts back.
        callback.onAddress(provinces, cities, areas);
    }
}
