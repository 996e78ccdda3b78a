/*
 * Shows a printer setup screen inside the base activity's container. It fills an IP address field
 * and a print method spinner from the PrintSettings record with id 1, fetched through DaoService.
 * Saving writes both values back into that same loaded object and sends it as an update, so the
 * screen always edits one settings row. Cancel and back close the screen and open SellActivity,
 * while save only closes it.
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

import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.PrintSettings;

public class SetupPrinter extends PocketClinicalBaseActivity {

	
	private EditText edtprintipadd;
	private Spinner spinprintmethod;
	private Button btnprintersettingsave, btnprintersettingcancel;
	private LinearLayout setupPrinterMain;
	private ArrayAdapter<String> adaptermethod;
	private Context cont;
	/**
	 * These entries are also the stored print method values: the chosen text is saved as it is and
	 * matched back by exact equality on load, so renaming an entry stops older saved values from
	 * being found.
	 */
	private String[] printmethod = {"ESC/POS - Epson","Drop To Directory","Cloud Print"};
	private PrintSettings printSett;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// layoutInflater and dataContainer come from the base activity; the inflated layout is
		// added to that container instead of being set as the content view.
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setupPrinterMain = (LinearLayout) layoutInflater.inflate(R.layout.setupprinter, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		setupPrinterMain.setLayoutParams(params);
		dataContainer.addView(setupPrinterMain);

		cont = this;
		DaoService.getInstance(cont);

		edtprintipadd = (EditText)setupPrinterMain.findViewById(R.id.edtprintipadd);
		spinprintmethod	= (Spinner)setupPrinterMain.findViewById(R.id.spinprintmethod);
		btnprintersettingsave = (Button)setupPrinterMain.findViewById(R.id.btnprintersettingsave);
		btnSaveSetting(btnprintersettingsave);
		btnprintersettingcancel	= (Button)setupPrinterMain.findViewById(R.id.btnprintersettingcancel);

		adaptermethod = new ArrayAdapter<String>(SetupPrinter.this,R.layout.custom_spinner_list, printmethod);
		adaptermethod.setDropDownViewResource(R.layout.customer_spinner);
		spinprintmethod.setAdapter(adaptermethod);

		// Must run after the adapter is attached, because it looks the saved method up in
		// adaptermethod; the save listener also relies on printSett being filled here before any
		// click.
		loadSettingsFromDatabase();

		btnprintersettingcancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
				Intent inten =new Intent(SetupPrinter.this, SellActivity.class);
				startActivity(inten);
			}
		});
		
	}//Oncreate end

	private void loadSettingsFromDatabase() {

		printSett = (PrintSettings) DaoService.getInstance(cont).executeService("PrintSettings", "get",new BaseEntity(1l), null);
		edtprintipadd.setText(""+printSett.getPrinterIpAdress()+"");
		// getPosition gives the index of the saved text in printmethod, so "Cloud Print" gives 2,
		// and it gives -1 when the text matches no entry.
		spinprintmethod.setSelection(adaptermethod.getPosition(printSett.getPrintMethod()));
	}

	private void btnSaveSetting(Button saveButton) {
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				String prntipadd = edtprintipadd.getText().toString().trim();
				String prntmtd = spinprintmethod.getSelectedItem().toString().trim();

				// Changing the loaded object keeps its id, so the update below targets the same
				// record that was read.
				printSett.setPrinterIpAdress(prntipadd); 
				printSett.setPrintMethod(prntmtd); 

				DaoService.getInstance(cont).executeService("PrintSettings", "update", printSett, null);

				Toast.makeText(cont,"PrintSettings Successful Saved.", Toast.LENGTH_LONG).show();
				finish();
			}
		});

	}
	
	@Override 
	public void onBackPressed()
	{
		// super.onBackPressed closes the activity by default; SellActivity is then started so back
		// leads to the sell screen.
		super.onBackPressed(); 
		finish();
		Intent intent = new Intent(this, SellActivity.class);
		startActivity(intent);
		
	}
}
