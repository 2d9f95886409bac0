/*
 * Builds a two-wheel picker: a province wheel and a city wheel, placed inside a second layout that
 * adds a title and confirm and cancel buttons. provinceNames and cityData are parallel: row i of
 * cityData holds the cities for provinceNames[i]. The province wheel gets a custom adapter and two
 * listeners, each built with this dialog and the city wheel. The static updateCities helper
 * refills the city wheel for a given row. onCreateDialog removes the title and background before
 * onCreateView supplies the content.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.android.bass.widget.wheelview.WheelView;
import com.yy.android.bass.widget.wheelview.adapter.ArrayWheelAdapter;
import com.yy.ent.whistle.mobile.R;

/**
 * 选择城市对话框
 *
 */
public class ChooseCitiesDialog extends FixDialogFragment implements View.OnClickListener {

    /**
     * Holds the inflated wheel layout; onCreateView later adds it as a child of the outer layout's
     * date_picker container.
     */
    private View cityPickerView;
    View confirmButton, cancelButton;

    private int selectedIndex = 0;

    // init data source.
    final String[][] cityData = new String[][] { { "北京市", "天津市", "上海市", "重庆市" }, { "香港", "澳门" },
            { "邯郸市", "邢台市", "保定市", "张家口市" }, { "长治市", "晋城市", "宿州市", "晋中市", "运城市", "祁州市", "临汾市", "吕梁市" } };
    /**
     * Each index here matches a row of cityData, so both arrays must keep the same length (four
     * each now) and the same order.
     */
    String[] provinceNames = new String[] { "直辖市", "特别行政区", "河北省", "山西省" };

    boolean initialized = false;

    // fills the city wheel with the cities at the given index and selects the middle one
    static void updateCities(ChooseCitiesDialog dialog, WheelView cityWheel, String[][] cities, int index) {
        // index must lie within 0..cities.length-1, or the array access throws before the adapter
        // is built.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(dialog.getActivity(), cities[index]);
        adapter.applyStyle();
        cityWheel.setViewAdapter(adapter);
        // Starts on the middle city by integer division: row 3 has 8 cities, 8 / 2 = 4, so the
        // fifth is chosen; row 1 has 2, so 2 / 2 = 1 picks the second.
        cityWheel.setCurrentItem(cities[index].length / 2);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removing the title here is in time for requestWindowFeature, which must run before the
        // dialog's content view is set.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 去掉dialog的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 背景
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /// init wheel adapter.
        cityPickerView = inflater.inflate(R.layout.layout_choose_cities_dialog, container);

        WheelView provinceWheel = (WheelView) cityPickerView.findViewById(R.id.province);
        // The province wheel shows 3 rows at a time and the city wheel below shows 5.
        provinceWheel.setVisibleItems(3);
        provinceWheel.setViewAdapter(new CityWheelAdapter(this, getActivity()));

        WheelView cityWheel = (WheelView) cityPickerView.findViewById(R.id.city);
        cityWheel.setVisibleItems(5);

        // Both listeners get the city wheel so they can act on it when the province wheel moves or
        // scrolls.
        provinceWheel.addChangingListener(new CityWheelListener(this, cityWheel));
        provinceWheel.addScrollingListener(new CityWheelChangeListener(this, cityWheel, provinceWheel));

        // The listeners are registered before this call, so any notification it sends reaches
        // them.
        provinceWheel.setCurrentItem(1);

        // This outer layout is inflated without attaching to container and becomes the fragment's
        // root view.
        View pickerView = inflater.inflate(R.layout.layout_choose_cities_dialog_2, container, false);

        // add the view to pickerView.
        LinearLayout pickerContainer = (LinearLayout) pickerView.findViewById(R.id.date_picker);
        pickerContainer.addView(cityPickerView);

        TextView titleView = (TextView) pickerView.findViewById(R.id.dialog_title);
        titleView.setText(getResources().getString(R.string.dialog_title_choose_city));

        confirmButton = pickerView.findViewById(R.id.sure);
        // Confirm and cancel clicks go to separate listener objects built with this dialog, not to
        // onClick below.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton = pickerView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        return pickerView;
    }

    @Override
    public void onClick(View v) {
    }
}
