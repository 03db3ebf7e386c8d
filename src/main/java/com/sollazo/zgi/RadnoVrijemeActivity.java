/*
 * Collects a work period and a kilometre figure and sends them as a RadnoVrijeme through its
 * spremi method. Each date and time button shows its current value as text. Tapping one opens a
 * picker dialog fragment, whose result comes back through OnDateTimePicked and is written into
 * that same button, zero-padded by clear. The button texts are the only state that holds the
 * chosen values. The save handler reads them back, joins them into start and end timestamps, and
 * reports success or failure with a toast.
 */
package com.sollazo.zgi;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sollazo.zgi.model.RadnoVrijeme;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RadnoVrijemeActivity extends AppCompatActivity {
    /**
     * The save handler reads these button labels back, so any text set on them must keep the
     * yyyy-MM-dd or HH:mm form.
     */
    @Bind(R.id.kilometri)                                       EditText     kilometri;
    @Bind(R.id.startDate)                                       Button       startDate;
    @Bind(R.id.endDate)                                         Button       endDate;
    @Bind(R.id.startTime)                                       Button       startTime;
    @Bind(R.id.endTime)                                         Button       endTime;
    @Bind(R.id.spremiRadnoVrijeme)                              Button       spremiRadnoVrijeme;

    /**
     * The meaning of the three values depends on the picker: year, zero-based month and day for
     * dates, or hour, minute and a fixed 0 for times.
     */
    public static  interface OnDateTimePicked {
        void dateTimePicked (int first, int second, int third);
    }

    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        private OnDateTimePicked listener;
        /**
         * The listener is stored after super.show. That is enough because the dialog's callback
         * fires only later, when the user confirms.
         */
        public void show(FragmentManager fragmentManager, String tag, OnDateTimePicked listener) {
            super.show(fragmentManager, tag);
            this.listener = listener;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // Calendar.MONTH is zero-based, and so is the month DatePickerDialog takes and hands
            // back, so callers must add 1 before display.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            // A picker recreated after rotation has no listener, and its pick is dropped.
            if (listener != null)
                listener.dateTimePicked(year, month, day);
        }
    }

    public static class TimePickerFragment extends DialogFragment
            implements TimePickerDialog.OnTimeSetListener {
        private OnDateTimePicked listener;

        public void show(FragmentManager fragmentManager, String tag, OnDateTimePicked listener) {
            super.show(fragmentManager, tag);
            this.listener = listener;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            // HOUR_OF_DAY gives 0 to 23 whatever the device setting; is24HourFormat only changes
            // how the dialog shows it.
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));
        }

        /**
         * The third value is always 0 and the time callbacks ignore it. A null listener drops the
         * pick here too.
         */
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Do something with the time chosen by the user
            if (listener != null)
                listener.dateTimePicked(hourOfDay, minute, 0);
        }
    }

    /**
     * Pads values below 10 with one leading zero, so 7 gives "07" and 12 gives "12"; other values
     * pass through as they are.
     */
    public static String clear(int val) {
        return val < 10 ? "0"+val : ""+val;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radnovrijeme);

        // Must come after setContentView so that the bound views exist; every @Bind field is null
        // until this runs.
        ButterKnife.bind(this);

        // These patterns match what the pick callbacks write, so the initial texts and the picked
        // texts share one form. Both formats use the device's default time zone.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfHour = new SimpleDateFormat("HH:mm");
        final String strDate = sdfDate.format(new Date());
        final String strHour = sdfHour.format(new Date());

        // Start and end both begin at the current date and time, so saving without changes sends a
        // period of zero length.
        startDate.setText(strDate);
        endDate.setText(strDate);
        startTime.setText(strHour);
        endTime.setText(strHour);

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment newFragment = new DatePickerFragment();
                newFragment.show(getFragmentManager(), "startDatePicker", new OnDateTimePicked() {
                    @Override
                    public void dateTimePicked(int year, int month, int day) {
                        // A pick of month 2, day 5 gives year + "-03-05": the month is shifted by
                        // 1 and both parts are padded.
                        startDate.setText(year + "-" + clear(month + 1) + "-" + clear(day));
                    }
                });
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment newFragment = new DatePickerFragment();
                newFragment.show(getFragmentManager(), "endDatePicker", new OnDateTimePicked() {
                    @Override
                    public void dateTimePicked(int year, int month, int day) {
                        endDate.setText(year + "-" + clear(month + 1) + "-" + clear(day));
                    }
                });
            }
        });

        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerFragment newFragment = new TimePickerFragment();
                newFragment.show(getFragmentManager(), "startTimePicker", new OnDateTimePicked() {
                    @Override
                    public void dateTimePicked(int hour, int minute, int second) {
                        // Hour 9, minute 5 gives "09:05", in 24-hour form even when the dialog
                        // showed AM/PM.
                        startTime.setText(clear(hour) + ":" + clear(minute));
                    }
                });
            }
        });

        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerFragment newFragment = new TimePickerFragment();
                newFragment.show(getFragmentManager(), "endTimePicker", new OnDateTimePicked() {
                    @Override
                    public void dateTimePicked(int hour, int minute, int second) {
                        endTime.setText(clear(hour) + ":" + clear(minute));
                    }
                });
            }
        });

        spremiRadnoVrijeme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends ":00" as seconds, so date text D and time "09:05" become "D 09:05:00".
                // The kilometre text goes as typed, with no check here, and nothing compares start
                // with end.
                new RadnoVrijeme(
                        startDate.getText().toString() + " " + startTime.getText().toString() + ":00",
                        endDate.getText().toString() + " " + endTime.getText().toString() + ":00",
                        kilometri.getText().toString()
                    )
                    .spremi(getApplicationContext(), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Only a toast follows. The screen stays open with its values, so
                            // another tap sends the same period again.
                            Toast.makeText(getApplicationContext(), "Uspješno dodano.", Toast.LENGTH_LONG).show();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Every Volley error ends here, including a timeout or an error
                            // status, with a toast and no retry.
                            Toast.makeText(getApplicationContext(), "Neuspješno slanje.", Toast.LENGTH_LONG).show();
                        }
                    });
            }
        });
    }
}
