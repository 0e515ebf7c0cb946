package com.renlera.rcalculator.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renlera.rcalculator.app.calculator.ExpressionSolver;
import com.renlera.rcalculator.app.radix.RadixCalculator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.math.BigDecimal;
import java.util.HashMap;

public class CalculatorActivity extends ActionBarActivity {

    //константа для сохранения данных о первом запуске
    public static final String APP_OPEN = "oneOpen";
    // это переменная экрана, который находится сверху(там где цифры)
    public static EditText displayCalculator;
    //это переменная экрана ,который находится справа(там где равно)
    public static EditText resultCalculatorText;
    //переменная необходимая, для работы с навигационной папкой
    public static DrawerLayout drawerLayout;
    public static TextView spinnerTextFrom;
    public static TextView title;
    public static ScrollView scroll;
    public static Context context;
    //мапа для работы с гугл трекером
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();
    private SharedPreferences mSettings;
    //переменная нужная для работы с фрагментами
    private static FragmentManager fragmentManager;
    //переменная нужная для работы с фрагментами
    private static FragmentTransaction fragmentTransaction;
    private static TextView spinnerTextTo;
    //дополнительная переменная необходимая, чтобы сохранять значения, которые нажимаются в навигационной папке
    private int previous;


    //основной метод, где происходит создание фрагмента и прочее
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        mSettings = getSharedPreferences(CalculatorFragment.APP_PREFERENCES, Context.MODE_PRIVATE);
        // если уже был нажат, то не показываем
        if (mSettings.contains(APP_OPEN)) {
            // The help view is hidden only when the stored flag equals 1, which is the value
            // onHideHelp writes.
            if (mSettings.getInt(APP_OPEN, 0) == 1) {
                findViewById(R.id.help).setVisibility(View.GONE);
            }
        }
        //создаем гугл трекер
        Tracker t = getTracker(TrackerName.APP_TRACKER);
        t.setScreenName("CalculatorActivity");
        t.send(new HitBuilders.AppViewBuilder().build());
        // The static context must be set here, because startFragment below reads resources through
        // it.
        context = this;

        scroll = (ScrollView) findViewById(R.id.scroll);
        Typeface faceLight = Typeface.createFromAsset(getAssets(), "Champagne_&_Limousines.ttf");
        typeFont(faceLight);
        //все для работы навигационной папки
        drawerLayout = (DrawerLayout) findViewById(R.id.my_drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        //получаем менеджер фрагментов
        fragmentManager = getSupportFragmentManager();

        //загрузка фрагмента с калькулятором
        startFragment(new CalculatorFragment(), 0, context.getResources().getString(R.string.calculator));

    }

//собственный метод. Позволяет работать с GOOGLE ANALYTIC. он создает и возвращает Трэкер для текущего приложения
//параметр: Трекер имя
//возвращает: трекер instance of(экземпляр)

    synchronized Tracker getTracker(TrackerName trackerName) {
        // One tracker is created lazily for each name and reused afterwards. The method is
        // synchronized so concurrent callers share the same instance.
        if (!mTrackers.containsKey(trackerName)) {
            Tracker t = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
            mTrackers.put(trackerName, t);
        }
        return mTrackers.get(trackerName);
    }

    //перечесление для работы с Google Analytics
    public enum TrackerName {
        APP_TRACKER
    }

    //метод одновременно для замены и меняния фрагментов
    public static void startFragment(Fragment fragment, int mode, String title) {
        // Mode 0 == calculator
        Bundle bundle = new Bundle();
        // Mode 0 marks the calculator. The arguments are attached before the transaction commits.
        bundle.putInt("Mode", mode);
        bundle.putString("title", title);

        fragment.setArguments(bundle);


        fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment currently sits in the container.
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    //метод для замены фрагментов
    public static void startOtherFragment(Fragment fragment) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    // метод вызывается из фрагментов от основной активити и передает туда значение
    public static void init(EditText edit, EditText answer, TextView spinnerHeader, TextView spinner_text_from,
                            TextView spinner_text_to) {
        // These static fields are overwritten each time a fragment calls init. onClick reads them,
        // so init must run before the first button press.
        resultCalculatorText = answer;
        displayCalculator = edit;
        spinnerTextFrom = spinner_text_from;
        spinnerTextTo = spinner_text_to;
        title = spinnerHeader;
    }

    //нужный метод, если нажали что-нибудь в левом navigation меню
    public void onClickNavigation(View v) {
        //передаем нажатие в ClickButton
        ClickButton.onClickNavigation(v.getId());
        //нужно чтобы изменить цвет нижнего фона, когда нажата одна из кнопок в navigation drawer.
        if (previous != 0) {
            findViewById(previous).setBackgroundResource(R.color.displayColor);
        } else {
            findViewById(R.id.calculator).setBackgroundResource(R.color.displayColor);
        }
        findViewById(v.getId()).setBackgroundResource(R.color.selectColor);
        // The picked item's id is stored so the next pick can reset its background.
        previous = v.getId();
        drawerLayout.closeDrawers();
    }

    //метод, вызываемый при для любых нажатий на кнопки фрагмента
    public void onClick(View v) {
        ClickButton.onClick(v.getId());
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration length comes from CalculatorFragment.vibratorValue.
        vibrator.vibrate(CalculatorFragment.vibratorValue);
        // The sliding panel is collapsed on every button press.
        CalculatorFragment.mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Calculator mode shows the evaluated expression here and then returns further down. Radix
        // mode hands off to RadixCalculator. Every other title falls through to unit conversion.
        if (title.getText().equals(getResources().getString(R.string.calculator))) {
            try {
                BigDecimal bd = ExpressionSolver.solve(displayCalculator.getText().toString());
                Log.d("BigDecimal", bd.toString());
                // A zero of any scale is printed as plain 0. Any other value is rounded to 5 places
                // half-up and has its trailing zeros stripped, so 2/3 shows 0.66667 and 2.50000
                // shows 2.5.
                if (bd.compareTo(BigDecimal.ZERO) == 0) {
                    resultCalculatorText.setText(BigDecimal.ZERO.toPlainString());
                } else {
                    //округляем до 5 знаков и убираем лишние нули
                    resultCalculatorText.setText(bd.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros()
                            .toPlainString());
                }

            } catch (Exception e) {
                // Any failure while solving, such as an incomplete expression, leaves the result
                // field empty instead of showing an error.
                resultCalculatorText.setText("");
                e.printStackTrace();

            }
        }


        //проверяем, если включен радикс, то еще нужны некоторые действия
        if (title.getText().equals(getResources().getString(R.string.radix))) {
            RadixCalculator.result(displayCalculator, spinnerTextFrom,
                    resultCalculatorText, spinnerTextTo);
            return;
        }

        //дополнительная проверка, если просто калькулятор, то  эта часть кода уже не нужна
        if (title.getText().equals(getResources().getString(R.string.calculator))) {
            // Calculator mode already wrote its result above, so the conversion code below is
            // skipped.
            return;
        }
//здесь происходит конвертация! в самом начале надо проверить поле на пустоту.
// Если оно пустое, то результат очищается
        if (displayCalculator.getText().toString().isEmpty()) {
            resultCalculatorText.setText("");
            return;
        }

        //вычисляем выражение и конвертируем, при ошибке очищаем результат
        try
        {
            BigDecimal values = ExpressionSolver.solve(displayCalculator.getText().toString());
            // The value goes through toPlainString and parseDouble, so conversion works at double
            // precision rather than BigDecimal precision.
            String temp = CalculatorFragment.converter.convert(spinnerTextFrom.getText().toString(),
                    spinnerTextTo.getText().toString(),
                    Double.parseDouble(values.toPlainString()));
            resultCalculatorText.setText(temp);




        }
        catch (Exception ex)
        {
            resultCalculatorText.setText("");
            ex.printStackTrace(); //хороший метод для ошибок, показывающий много нужной иформации
        }

    }

    //функция устанавливает шрифт пунктам навигационного меню
    private void typeFont(Typeface faceLight) {
        ((TextView) findViewById(R.id.radix)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.volume)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.design)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.time)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.mass)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.temperature)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.length)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.angles)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.data)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.speed)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.energy)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.android)).setTypeface(faceLight);
        ((TextView) findViewById(R.id.area)).setTypeface(faceLight);
    }

    //выделяем пункт калькулятора в меню и загружаем фрагмент калькулятора
    public void saveColor(View v) {
        // This clears the old highlight, then marks the calculator item and remembers it.
        if (previous != 0) {
            findViewById(previous).setBackgroundResource(R.color.displayColor);
        }
        findViewById(R.id.calculator).setBackgroundResource(R.color.selectColor);
        previous = R.id.calculator;
        // This returns the navigation list to the top before the calculator fragment is loaded.
        scroll.setScrollY(0);
        startFragment(new CalculatorFragment(), 0, context.getResources().getString(R.string.calculator));
    }

    //убираем one time help window
    public void onHideHelp(View v) {
        findViewById(R.id.help).setVisibility(View.GONE);
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_OPEN, 1);
        // apply writes to storage in the background, so this call does not wait for the save to
        // finish.
        editor.apply();
    }
}
