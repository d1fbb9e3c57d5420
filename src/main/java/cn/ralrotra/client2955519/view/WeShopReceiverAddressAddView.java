/*
 * Form for adding or editing a receiver address. The constructor inflates the layout and caches
 * every field view. setData reads the IsModify, ReceiverInfo and IsFirst extras, prefills the form
 * when modifying and sets the default checkbox. It then attaches the area and save listeners and
 * the activity's result listener. The static accessors let those listeners read the inputs and
 * store the chosen cities in selectedCities.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.AddressAddClickListener;
import unnamed.AddressPickResultListener;
import unnamed.AddressSaveClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

import java.util.ArrayList;

/**
 * 新增（类型 211）或修改（213，extra "IsModify" 和 "ReceiverInfo"）收货地址：点地区选省、市、区，保存
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

	public ProgressDialog progressDialog;
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ReceiverInfo receiverInfo;
	private boolean modify;
	/**
	 * Null until setSelectedCities is called.
	 */
	private ArrayList<Parcelable> selectedCities;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private EditText addressInput;
	private EditText nameInput;
	private EditText mobileInput;
	private EditText postCodeInput;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ws_receiver_address_add, this);
		provinceView = (TextView) findViewById(R.id.receiver_province);
		cityView = (TextView) findViewById(R.id.receiver_city);
		districtView = (TextView) findViewById(R.id.receiver_district);
		addressInput = (EditText) findViewById(R.id.receiver_address);
		nameInput = (EditText) findViewById(R.id.receiver_name);
		mobileInput = (EditText) findViewById(R.id.receiver_mobile);
		postCodeInput = (EditText) findViewById(R.id.receiver_post);
		// Cached in the constructor, so the accessors work before setData.
		defaultCheck = (CheckBox) findViewById(R.id.receiver_default);
	}

	/**
	 * 修改时以原地址填表；首个地址默认勾选为默认地址
	 */
	public void setData(BaseActivity activity, Intent intent) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		modify = intent.getBooleanExtra("IsModify", false);
		// When adding, a new ReceiverInfo is used, so its fields keep their defaults.
		receiverInfo = modify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		if (modify) {
			// A limit of 4 keeps the street part whole. For example, "A B C 12 Some Road" splits
			// into A, B, C and "12 Some Road", and only the first three are shown. "A" alone
			// leaves city and district empty, and a null fullAddress throws NullPointerException.
			String[] area = receiverInfo.fullAddress.split(" ", 4);
			provinceView.setText(area[0]);
			cityView.setText(area.length > 1 ? area[1] : "");
			districtView.setText(area.length > 2 ? area[2] : "");
			addressInput.setText(receiverInfo.address);
			nameInput.setText(receiverInfo.receiverName);
			mobileInput.setText(receiverInfo.mobileNumber);
			postCodeInput.setText(receiverInfo.postCode);
		}
		// Checked when the address is already the default or when the IsFirst extra is true.
		defaultCheck.setChecked(receiverInfo.isDefault || intent.getBooleanExtra("IsFirst", false));
		findViewById(R.id.receiver_area).setOnClickListener(new AddressAddClickListener(this));
		findViewById(R.id.receiver_save).setOnClickListener(new AddressSaveClickListener(this));
		// Overwrites the activity's single listener field.
		activity.activityResultListener = new AddressPickResultListener(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView v) {
		return v.handler;
	}

	public static void showMessage(WeShopReceiverAddressAddView v, Activity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
		return v.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView v) {
		return v.modify;
	}

	public static ArrayList<Parcelable> getSelectedCities(WeShopReceiverAddressAddView v) {
		return v.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList<Parcelable> cities) {
		v.selectedCities = cities;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView v) {
		return v.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView v) {
		return v.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView v) {
		return v.districtView;
	}

	public static EditText getAddressInput(WeShopReceiverAddressAddView v) {
		return v.addressInput;
	}

	public static EditText getNameInput(WeShopReceiverAddressAddView v) {
		return v.nameInput;
	}

	public static EditText getMobileInput(WeShopReceiverAddressAddView v) {
		return v.mobileInput;
	}

	public static EditText getPostCodeInput(WeShopReceiverAddressAddView v) {
		return v.postCodeInput;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
		// Reads the checkbox at call time, so it reflects the user's latest toggle.
		return v.defaultCheck.isChecked();
	}
}
