// Stand-in for Material Components' text field: the platform's EditText.
package com.google.android.material.textfield

typealias TextInputEditText = android.widget.EditText
