package melvenia.couplesquiz;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.revenuecat.purchases.Purchases;

/**
 * Start screen: sets up analytics, billing and ads, then takes the two players' names and opens
 * the category screen with player one's name under "name" and player two's under "age".
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        AppCenter.start(getApplication(), "YOUR_APP_SECRET", Analytics.class);
        Purchases.configure(this, "YOUR_REVENUECAT_API_KEY");
        AppLovinSdk.initializeSdk(this);

        final EditText name = findViewById(R.id.name);
        final EditText age = findViewById(R.id.age);
        Button start = findViewById(R.id.start);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");
        name.setTypeface(tf);
        age.setTypeface(tf);
        start.setTypeface(tf);

        // End's share button comes back here with player one's name.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name.setText(extras.getString("name", ""));
        }

        start.setOnClickListener(view -> {
            String playerOne = name.getText().toString().trim();
            String playerTwo = age.getText().toString().trim();
            // MainQuestions needs both names non-empty.
            if (playerOne.isEmpty() || playerTwo.isEmpty()) {
                Toast.makeText(this, R.string.names, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent categories = new Intent(MainActivity.this, MainActivity2.class);
            categories.putExtra("name", playerOne);
            categories.putExtra("age", playerTwo);
            startActivity(categories);
        });
    }
}
