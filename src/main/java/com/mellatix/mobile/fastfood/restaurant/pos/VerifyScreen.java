/*
 * Collects a name, a ten-character mobile number and an email, checks them in that order, and
 * sends them with the device id to a verification URL on a background thread. The response returns
 * to the UI thread through a Handler. That handler either stores the details and the approval flag
 * in default SharedPreferences and opens SellActivity, or explains the outcome in an info dialog.
 * onResume refills the fields from those preferences and skips straight to SellActivity once the
 * approval flag is true. Back and home send the task to the background.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class VerifyScreen extends Activity {

	/**
	 * Used for the name, mobile number and email respectively, both when sending the request and
	 * when refilled in onResume.
	 */
	private EditText txtUserId = null;
	private EditText txtPassword = null;
	private EditText txtUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify);

		txtUserId = (EditText) findViewById(R.id.txtUserId);
		txtPassword = (EditText) findViewById(R.id.txtPassword);
		txtUrl = (EditText) findViewById(R.id.txtUrl);

		Button btnLoginOK = (Button) findViewById(R.id.btnLoginOK);
		Button btnLogindemo = (Button) findViewById(R.id.btnLogindemo);

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Read once and captured by the request thread, which puts it in the URL as the imei
		// parameter.
		final String imei = tm.getDeviceId();

		// Demo mode skips verification and opens SellActivity without touching the stored licence
		// flag.
		btnLogindemo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
				Intent exitIntent = new Intent(VerifyScreen.this,
						SellActivity.class);
				startActivity(exitIntent);

			}
		});

		btnLoginOK.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				final String nm = txtUserId.getText().toString().trim();
				final String mb = txtPassword.getText().toString().trim();
				final String em = txtUrl.getText().toString().trim();
				// Each check sets msg and returns early with a toast, so only the first failing
				// field is reported.
				String msg = "";

				if (nm != null) {
					// A name needs at least two characters after trimming: "A" fails, "Al" passes.
					if (nm.length() > 1) {
						msg = "";
					} else {
						msg = "Invalid Name.";
					}
				} else {
					msg = "Invalid Name.";
				}

				if (msg.length() > 0) {
					Toast.makeText(VerifyScreen.this, msg, Toast.LENGTH_SHORT)
							.show();
					return;
				}

				if (mb != null) {
					// Exactly ten characters are required; nothing here checks that they are
					// digits.
					if (mb.length() == 10) {
						msg = "";
					} else {
						msg = "Invalid Mobile No.";
					}
				} else {
					msg = "Invalid Mobile No.";
				}

				if (msg.length() > 0) {
					Toast.makeText(VerifyScreen.this, msg, Toast.LENGTH_SHORT)
							.show();
					return;
				}

				if (em != null) {
					// Passes if longer than four characters or containing @, so both "a@b" and
					// "abcde" pass.
					if (em.length() > 4 || em.contains("@")) {
						msg = "";
					} else {
						msg = "Invalid Email Id.";
					}
				} else {
					msg = "Invalid Email Id.";
				}

				if (msg.length() > 0) {
					Toast.makeText(VerifyScreen.this, msg, Toast.LENGTH_SHORT)
							.show();
					return;
				}

				// Dismissed only inside the handler, once the response has been evaluated.
				final ProgressDialog progressDialog = ProgressDialog.show(
						VerifyScreen.this, "Verifying Application!!!",
						"Please Wait...");

				Thread verificationThread = new Thread() {

					// "done" marks that no usable response was received
					String responseText = "done";

					// Built as a field of the thread object, so it is constructed in onClick on
					// the main thread and bound to that looper; handleMessage therefore runs on
					// the UI thread and can touch dialogs. It reads the responseText field
					// directly.
					private Handler messageHandler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							switch (msg.what) {
							// 2 is the only code run sends; any other value is ignored.
							case 2:
								// A real response is sorted by content: the success phrase means
								// the request was registered, a "[" means a JSON array with
								// approval status, and anything else counts as a connection
								// failure.
								if (responseText != null
										&& !responseText
												.equalsIgnoreCase("done")) {
									progressDialog.dismiss();
									if (responseText
											.contains("Information inserted sucessfully")) {

										// Saves the entered details so onResume can refill them,
										// but not the licence flag, so this screen stays in place
										// on return.
										SharedPreferences sharedPrefs = PreferenceManager
												.getDefaultSharedPreferences(VerifyScreen.this);

										SharedPreferences.Editor editor = sharedPrefs
												.edit();

										editor.putString(
												Apputil.PREF_LICENCE_NAME, nm);
										editor.putString(
												Apputil.PREF_LICENCE_MOBILE,
												mb);
										editor.putString(
												Apputil.PREF_LICENCE_EMAIL, em);

										editor.commit();

										getinfoDialog("Thank you for your interest! Your license activation request has been sent to the Admin for approval. Activation request will be processed after your payment confirmation. Please contact +91-55555-01234 for any business inquiry.\n\n"
												+ "To be more familiar with this app, Please click on 'Use Demo' button and access full functional demo of this tablet based POS App.");
										break;
									} else if (responseText.contains("[")) {

										// verif ends as the last element's approved_status:
										// [{"approved_status":false},{"approved_status":true}]
										// yields true, and an empty array leaves it false.
										boolean verif = false;
										try {
											JSONArray ja = new JSONArray(
													responseText);
											for (int i = 0; i < ja.length(); i++) {
												JSONObject json_data = ja
														.getJSONObject(i);
												verif = json_data
														.getBoolean("approved_status");
											}
											if (verif) {
												SharedPreferences sharedPrefs = PreferenceManager
														.getDefaultSharedPreferences(VerifyScreen.this);

												SharedPreferences.Editor editor = sharedPrefs
														.edit();
												editor.putString(
														Apputil.PREF_LICENCE_NAME,
														nm);
												editor.putString(
														Apputil.PREF_LICENCE_MOBILE,
														mb);
												editor.putString(
														Apputil.PREF_LICENCE_EMAIL,
														em);
												// With PREF_LICENCE true, onResume forwards past
												// this screen on later starts.
												editor.putBoolean(
														Apputil.PREF_LICENCE,
														verif);
												editor.commit();

												Toast.makeText(
														VerifyScreen.this,
														"Verification approved successfully.",
														Toast.LENGTH_LONG)
														.show();
												finish();
												Intent exitIntent = new Intent(
														VerifyScreen.this,
														SellActivity.class);
												startActivity(exitIntent);
											} else {
												SharedPreferences sharedPrefs = PreferenceManager
														.getDefaultSharedPreferences(VerifyScreen.this);

												SharedPreferences.Editor editor = sharedPrefs
														.edit();
												// Only the false flag is stored on this path; the
												// entered details are not saved.
												editor.putBoolean(
														Apputil.PREF_LICENCE,
														verif);
												editor.commit();
												getinfoDialog("Verification sent successfully. After approving by Admin your Application will verify. Till you can use Demo Mode.");
											}

										} catch (Exception e) {
											// Any parse or type error, such as a missing
											// approved_status key, ends here and shows the same
											// message as a registered request.
											e.printStackTrace();
											System.out
													.println("error to json parsing verification=====");
											getinfoDialog("Thank you for your interest! Your license activation request has been sent to the Admin for approval. Activation request will be processed after your payment confirmation. Please contact +91-55555-01234 for any business inquiry.\n\n"
													+ "To be more familiar with this app, Please click on 'Use Demo' button and access full functional demo of this tablet based POS App.");
										}

										break;

									} else {
										getinfoDialog("Check Internet Connection. Verification not done successfully. Till you can use Demo Mode.");
									}

								} else {
									// Both the "done" marker and a null response end here.
									progressDialog.dismiss();
									getinfoDialog("Check Internet Connection. Verification not done successfully. Till you can use Demo Mode.");
								}

								break;

							default:
								break;
							}
						}

					};

					public void run() {

						// what 2 is the code the handler acts on.
						Message response = Message.obtain();
						response.what = 2;
						try {
							// The template's <imei>, <name>, <mob> and <email> placeholders are
							// replaced with URL-encoded values; encoding also keeps characters
							// such as $ and backslash, which replaceAll treats as special, out of
							// the replacement text.
							String parameter = new String(Apputil.Varified_Url);

							parameter = parameter.replaceAll("<imei>", URLEncoder.encode(imei));
							parameter = parameter.replaceAll("<name>",URLEncoder.encode(nm));
							parameter = parameter.replaceAll("<mob>",URLEncoder.encode(mb));
							parameter = parameter.replaceAll("<email>",URLEncoder.encode(em));
							
							
							System.out.println("url=" + parameter);

							responseText = CustomHttpClient
									.executeHttpGet(parameter);

							System.out.println("resp=" + responseText);
						} catch (Exception e) {
							// Any failure during the request resets the field to "done", so the
							// handler reports a connection problem.
							responseText = "done";

							e.printStackTrace();
						}

						// Sent whether or not the request succeeded, so the handler still gets to
						// dismiss the progress dialog.
						Bundle b = new Bundle();
						b.putString("text", responseText);
						response.setData(b);
						messageHandler.sendMessage(response);
					}
				};

				verificationThread.start();

			}

		});
	}

	/**
	 * Shows a dimmed dialog without a title bar, headed Info, with the given text;
	 * requestWindowFeature comes before setContentView because Android rejects it once content is
	 * set, and both buttons only dismiss.
	 */
	private void getinfoDialog(String fnlstr) {

		final Dialog dialog = new Dialog(VerifyScreen.this);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final LayoutInflater factory = (LayoutInflater) VerifyScreen.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View textEntryView = factory.inflate(R.layout.getinfodialog, null);
		dialog.setContentView(textEntryView);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		
		dialog.show();

		final TextView txttitle = (TextView) textEntryView.findViewById(R.id.txttitle);
		final TextView txtinfo = (TextView) textEntryView.findViewById(R.id.txtinfo);
		final Button btnok = (Button) textEntryView.findViewById(R.id.btnok);
		final Button btncancel = (Button) textEntryView.findViewById(R.id.btncancel);

		txttitle.setText("Info");
		txtinfo.setText(fnlstr);

		btncancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btnok.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen; the fields get the stored details, or empty text
		// when nothing was saved yet.
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		boolean prefvarify = sharedPrefs
				.getBoolean(Apputil.PREF_LICENCE, false);

		String verifyname = sharedPrefs
				.getString(Apputil.PREF_LICENCE_NAME, "");
		String verifymob = sharedPrefs.getString(Apputil.PREF_LICENCE_MOBILE,
				"");
		String verifyemail = sharedPrefs.getString(Apputil.PREF_LICENCE_EMAIL,
				"");

		txtUserId.setText(verifyname);
		txtPassword.setText(verifymob);
		txtUrl.setText(verifyemail);

		// While the flag is true, each resume forwards to SellActivity at once.
		if (prefvarify) {
			finish();
			Intent exitIntent = new Intent(VerifyScreen.this,
					SellActivity.class);
			startActivity(exitIntent);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and home are consumed by returning true; other keys get the default handling.
		boolean b = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showdialog();
			break;
		case KeyEvent.KEYCODE_HOME:
			showdialog();
			break;

		default:
			b = super.onKeyDown(keyCode, event);
			break;
		}

		return b;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// keyguard window type lets the activity receive the home key
		this.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
	}

	/**
	 * Finishes this activity and moves the whole task to the background instead of returning to an
	 * earlier screen.
	 */
	void showdialog() {
		finish();
		moveTaskToBack(true);
	}
}
