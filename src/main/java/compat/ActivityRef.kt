package compat

import androidx.appcompat.app.AppCompatActivity

/** The editor activities' base: an app-compat activity, which keeps an instance across configuration changes. */
open class ActivityRef : AppCompatActivity()
