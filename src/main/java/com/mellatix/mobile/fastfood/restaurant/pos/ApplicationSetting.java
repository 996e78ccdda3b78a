/*
 * Shows an editable form for the stored application setting record, covering store name, contact,
 * phone, address, currency and country, inside the base activity's dataContainer. onCreate
 * inflates the layout, binds every field, attaches the save listener, fills both spinners from
 * Constants lists and only then loads the record. The loaded AppSetting object is kept in appSett.
 * The save listener overwrites that same object's fields and passes it to an "update" call. Both
 * Cancel and Back lead to SellActivity.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.mellatix.mobile.fastfood.restaurant.pos.db.Constants;
import com.mellatix.mobile.fastfood.restaurant.pos.model.AppSetting;
import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;

public class ApplicationSetting extends PocketClinicalBaseActivity {
    private ArrayAdapter<String> adaptercurrency;
    private ArrayAdapter<String> adaptercountry;
    private Spinner spinascountry, spinascurrency;
    private EditText edtasstorename, edtascontactname, edtasphone, edtasstreet1,
            edtasstreet2, edtassuburb, edtaspostcode, edtascity, edtasstate;
    private Button btnassave, btnascancel;
    private Context cont;
    private LinearLayout appSetting;
    /**
     * Set by loadApplicationDataFromDB and reused by the save listener, so Save passes the loaded
     * entity itself back to the "update" call.
     */
    private AppSetting appSett;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so no root layout params are applied; params are set explicitly
        // before the view is added to dataContainer.
        appSetting = (LinearLayout) layoutInflater.inflate(
                R.layout.applicationsetting_layout, null);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        appSetting.setLayoutParams(params);
        dataContainer.addView(appSetting);

        cont = this;
        DaoService.getInstance(cont);
        spinascurrency = (Spinner) appSetting.findViewById(R.id.spinascurrency);
        spinascountry = (Spinner) appSetting.findViewById(R.id.spinascountry);
        edtasstorename = (EditText) appSetting.findViewById(R.id.edtasstorename);
        edtascontactname = (EditText) appSetting
                .findViewById(R.id.edtascontactname);
        edtasphone = (EditText) appSetting.findViewById(R.id.edtasphone);
        edtasstreet1 = (EditText) appSetting.findViewById(R.id.edtasstreet1);
        edtasstreet2 = (EditText) appSetting.findViewById(R.id.edtasstreet2);
        edtassuburb = (EditText) appSetting.findViewById(R.id.edtassuburb);
        edtaspostcode = (EditText) appSetting.findViewById(R.id.edtaspostcode);
        edtascity = (EditText) appSetting.findViewById(R.id.edtascity);
        edtasstate = (EditText) appSetting.findViewById(R.id.edtasstate);
        btnassave = (Button) appSetting.findViewById(R.id.btnassave);
        // The listener reads appSett only when clicked, and clicks are delivered after onCreate
        // has returned, by which time the record is loaded.
        btnSettingSave(btnassave);
        btnascancel = (Button) appSetting.findViewById(R.id.btnascancel);

        // Both adapters must be attached before loadApplicationDataFromDB runs, because it finds
        // the stored currency and country by their positions in these adapters; with a null
        // adapter that lookup would throw.
        adaptercurrency = new ArrayAdapter<String>(cont,
                R.layout.custom_spinner_list, Constants.currency);
        adaptercurrency
                .setDropDownViewResource(R.layout.customer_spinner);
        spinascurrency.setAdapter(adaptercurrency);

        adaptercountry = new ArrayAdapter<String>(cont,
                R.layout.custom_spinner_list, Constants.COUNTRIES);
        adaptercountry
                .setDropDownViewResource(R.layout.customer_spinner);
        spinascountry.setAdapter(adaptercountry);

        loadApplicationDataFromDB();

        btnascancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts SellActivity without finishing this activity, so the settings screen
                // stays on the back stack.
                Intent inten = new Intent(cont, SellActivity.class);
                startActivity(inten);

            }
        });

    }

    /**
     * Fetches the AppSetting with id 1 through DaoService's generic executeService and copies each
     * field into its view. The cast requires the "get" call to return an AppSetting for that id.
     */
    private void loadApplicationDataFromDB() {

        appSett = (AppSetting) DaoService.getInstance(cont).executeService(
                "AppSetting", "get", new BaseEntity(1L), null);

        // setText(null) shows a null field as empty, so Save writes it back as "".
        edtasstorename.setText(appSett.getStoreName());
        // ArrayAdapter.getPosition returns -1 when the stored currency text is not one of the
        // Constants.currency entries.
        spinascurrency.setSelection(adaptercurrency.getPosition(appSett
                .getCurrency()));
        edtascontactname.setText(appSett.getContactName());
        edtasphone.setText(appSett.getPhone());
        edtasstreet1.setText(appSett.getStreet1());
        edtasstreet2.setText(appSett.getStreet2());
        edtassuburb.setText(appSett.getSuburb());
        edtascity.setText(appSett.getCity());
        edtaspostcode.setText(appSett.getPostcode());
        edtasstate.setText(appSett.getState());
        spinascountry.setSelection(adaptercountry.getPosition(appSett
                .getCountry()));


    }

    /**
     * Registers the save handler. On click it reads and trims every text field, takes each
     * spinner's selected item as text, copies all eleven values into appSett and writes it with an
     * "update" call.
     */
    private void btnSettingSave(Button saveButton) {

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strnm = edtasstorename.getText().toString().trim();
                String curr = spinascurrency.getSelectedItem().toString()
                        .trim();
                String contnm = edtascontactname.getText().toString().trim();
                String ph = edtasphone.getText().toString().trim();
                String st1 = edtasstreet1.getText().toString().trim();
                String st2 = edtasstreet2.getText().toString().trim();
                String sub = edtassuburb.getText().toString().trim();
                String cty = edtascity.getText().toString().trim();
                String pstcd = edtaspostcode.getText().toString().trim();
                String stat = edtasstate.getText().toString().trim();
                String cntry = spinascountry.getSelectedItem().toString()
                        .trim();

                // Save Data into the database table here

                appSett.setStoreName(strnm);
                appSett.setCurrency(curr);
                appSett.setContactName(contnm);
                appSett.setPhone(ph);
                appSett.setStreet1(st1);
                appSett.setStreet2(st2);
                appSett.setSuburb(sub);
                appSett.setCity(cty);
                appSett.setPostcode(pstcd);
                appSett.setState(stat);
                appSett.setCountry(cntry);


                // The result of the update call is not read, so the toast below follows every
                // click that reaches this line.
                DaoService.getInstance(cont).executeService("AppSetting", "update", appSett, null);


                Toast.makeText(cont,
                        "Application Setting Successful Saved.",
                        Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Lets the superclass handle Back first, then finishes this activity explicitly and opens
        // SellActivity as a new activity.
        super.onBackPressed();
        finish();
        Intent intent = new Intent(cont, SellActivity.class);
        startActivity(intent);

    }
}
