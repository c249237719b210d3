/*
 * Reads every setting from AppPreferences into its spinner or switch, then attaches itself as
 * listener, so the saved values show before any change is handled. Each selection is written back
 * at once. Theme and font scale take effect through MainMenu's onCreate, and turning the
 * notification on schedules the alarm through App.setAlarm.
 */
package com.us.dictionary.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;

import com.us.dictionary.R;
import com.us.dictionary.adapter.ThemeSpinnerAdapter;
import com.us.dictionary.storage.AppPreferences;

import java.util.Arrays;

import us.com.melvonia.App;

/**
 * Theme, accent, font scale and the daily notification. A new theme or font scale recreates the
 * host so that it shows.
 */
public class SettingsFragment extends Fragment implements AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    Spinner spinnerTheme, spinnerAccent, spinnerFontScale;
    String[] fontScales;
    AppPreferences settingsPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        settingsPrefs = new AppPreferences(getActivity());
        fontScales = getResources().getStringArray(R.array.font_scales);

        spinnerTheme = (Spinner) view.findViewById(R.id.spinnerTheme);
        spinnerTheme.setAdapter(new ThemeSpinnerAdapter(getActivity(), App.randomBound));
        spinnerTheme.setSelection(settingsPrefs.getTheme());
        spinnerAccent = (Spinner) view.findViewById(R.id.spinnerAccent);
        spinnerAccent.setSelection(settingsPrefs.getAccent());
        spinnerFontScale = (Spinner) view.findViewById(R.id.spinnerFontScale);
        // The saved float is found by its text form, e.g. 1.0f becomes "1.0", so the array entries
        // must be written the way String.valueOf prints them.
        spinnerFontScale.setSelection(Arrays.asList(fontScales).indexOf(String.valueOf(settingsPrefs.getFontScale())));
        spinnerTheme.setOnItemSelectedListener(this);
        spinnerAccent.setOnItemSelectedListener(this);
        spinnerFontScale.setOnItemSelectedListener(this);

        Switch switchNotification = (Switch) view.findViewById(R.id.switchNotification);
        switchNotification.setChecked(settingsPrefs.getNotificationSet());
        switchNotification.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A spinner also reports its first selection, which is the saved value.
        if (parent == spinnerAccent) {
            // Accent is saved on every report, including the initial one, which writes back the
            // value just read.
            settingsPrefs.setAccent(position);
        } else if (parent == spinnerTheme && position != settingsPrefs.getTheme()) {
            // Comparing with the saved theme keeps the initial report from calling recreate, which
            // would rebuild this fragment and fire the same report again without end.
            settingsPrefs.setTheme(position);
            getActivity().recreate();
        } else if (parent == spinnerFontScale
                && Float.parseFloat(fontScales[position]) != settingsPrefs.getFontScale()) {
            // Same guard for font scale: e.g. picking "1.3" while 1.0 is saved stores 1.3 and
            // recreates, while the initial report of the saved entry matches and does nothing.
            settingsPrefs.setFontScale(Float.parseFloat(fontScales[position]));
            getActivity().recreate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switching on schedules an alarm; switching off just stores false, and the
        // receiver's check of this flag stops any alarm already set from posting.
        settingsPrefs.setNotificationSet(isChecked);
        if (isChecked)
            App.setAlarm(getActivity());
    }
}
