/*
 * Gates entry to Inform behind a four-character dotted captcha. The refresh button and any wrong
 * answer regenerate the image, cache its code and clear the input. A matching answer opens Inform
 * and finishes this activity.
 */
package com.selderex.vryrongu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import test.jinesh.captchaimageviewlib.CaptchaImageView;

public class MainActivity extends AppCompatActivity {

    Button goButton;
    CaptchaImageView captchaImage;
    EditText codeInput;
    ImageButton refreshButton;
    String captchaCode;

    /*
     * Refresh function
     */
    private void refreshCaptcha() {
        captchaImage.a();
        // This cached value is not what decides a match; the go handler re-reads the image's
        // current code before comparing.
        captchaCode = captchaImage.getCaptchaCode();
        codeInput.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        captchaImage = findViewById(R.id.image);

        captchaImage.setCaptchaLength(4);
        captchaImage.setIsDotNeeded(true);

        refreshButton = findViewById(R.id.refresh);
        codeInput = findViewById(R.id.code);
        goButton = findViewById(R.id.go);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCaptcha();
            }
        });

        goButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    captchaCode = captchaImage.getCaptchaCode();

                    // The comparison is exact: case-sensitive and without trimming whitespace.
                    if( codeInput.getText().toString().equals(captchaCode) )
                    {
                        startActivity(new Intent(MainActivity.this, Inform.class));
                        // Finishing here drops the captcha screen from the back stack, so pressing
                        // back from Inform does not return to it.
                        finish();

                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Код введен не верно!",
                                Toast.LENGTH_SHORT).show();
                        // A failed attempt replaces the captcha, so each code can be tried only
                        // once.
                        refreshCaptcha();
                    }
                }
            });

    }
}
