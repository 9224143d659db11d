/*
 * An empty AppCompatActivity subclass that adds no fields, methods or overrides.
 */
package com.velrevex.common.arouter.scheme;

import androidx.appcompat.app.AppCompatActivity;

public class BaseSchemeRouterActivity extends AppCompatActivity {
}
