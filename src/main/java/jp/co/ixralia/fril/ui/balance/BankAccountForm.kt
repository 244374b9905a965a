/*
 * Holds raw, nullable bank-account form input and checks it one field at a time. Each validator
 * returns the first ValidationError it finds, or null when the field passes. Every error carries a
 * string resource that getMessage resolves through an EditBankAccountActivity.
 */
package jp.co.ixralia.fril.ui.balance

import androidx.annotation.StringRes
import jp.co.ixralia.fril.R
import app.listing4.AccountType as BankAccountType

class BankAccountForm(
    val bankId: Int?,
    val accountType: BankAccountType?,
    val branchCode: String?,
    val accountNumber: String?,
    val lastName: String?,
    val firstName: String?,
) {
    /**
     * Null or "" gives ACCOUNT_NUMBER_EMPTY. Otherwise exactly seven ASCII digits pass: "0123456"
     * gives null, while "123456", "12345678" or " 0123456" give ACCOUNT_NUMBER_INVALID. Input is
     * not trimmed.
     */
    fun validateAccountNumber(): ValidationError? {
        return if (accountNumber.isNullOrEmpty()) {
            ValidationError.ACCOUNT_NUMBER_EMPTY
        } else if (accountNumber.matches(Regex("^[0-9]{7}$"))) {
            null
        } else {
            ValidationError.ACCOUNT_NUMBER_INVALID
        }
    }

    /**
     * Same shape with exactly three ASCII digits: "001" passes, while "01" and "0a1" give
     * BRANCH_CODE_INVALID.
     */
    fun validateBranchCode(): ValidationError? {
        return if (branchCode.isNullOrEmpty()) {
            ValidationError.BRANCH_CODE_EMPTY
        } else if (branchCode.matches(Regex("^[0-9]{3}$"))) {
            null
        } else {
            ValidationError.BRANCH_CODE_INVALID
        }
    }

    /**
     * The checks run in order and return at the first failure. An empty name gives EMPTY. Any
     * character outside the class gives INVALID, even if the name also contains a character from
     * the narrower range below.
     */
    fun validateFirstName(): ValidationError? {
        if (firstName.isNullOrEmpty()) {
            return ValidationError.FIRST_NAME_EMPTY
        }

        // Full-width katakana, letters, digits and a few symbols only
        if (!firstName.matches(Regex("^[\u30a1-\u30f6\uff21-\uff3a\uff41-\uff5a\uff10-\uff19\uff0e\uff08\uff09\u2212\u30fc\uff0d]+$"))) {
            return ValidationError.FIRST_NAME_INVALID
        }

        // This range lies inside the allowed class above, so the check only affects names that
        // passed it. contains matches anywhere in the string, so one such character is enough.
        if (firstName.contains(Regex("[\uff41-\uff5a]"))) {
            return ValidationError.FIRST_NAME_SMALL_ALPHABETIC
        }

        return null
    }

    /**
     * Mirrors validateFirstName with the LAST_NAME errors. Both character classes are identical,
     * so a change to one should be made to the other.
     */
    fun validateLastName(): ValidationError? {
        if (lastName.isNullOrEmpty()) {
            return ValidationError.LAST_NAME_EMPTY
        }

        if (!lastName.matches(Regex("^[\u30a1-\u30f6\uff21-\uff3a\uff41-\uff5a\uff10-\uff19\uff0e\uff08\uff09\u2212\u30fc\uff0d]+$"))) {
            return ValidationError.LAST_NAME_INVALID
        }

        if (lastName.contains(Regex("[\uff41-\uff5a]"))) {
            return ValidationError.LAST_NAME_SMALL_ALPHABETIC
        }

        return null
    }

    /**
     * Each constant carries a string resource id. The id is private, so callers obtain text only
     * through getMessage.
     */
    enum class ValidationError(@StringRes private val errorMessageResId: Int) {
        BANK_NOT_SELECTED(R.string.form_error_no_bank_selected),
        ACCOUNT_TYPE_NOT_SELECTED(R.string.form_error_no_account_type_selected),
        BRANCH_CODE_EMPTY(R.string.form_button_empty_branch),
        BRANCH_CODE_INVALID(R.string.form_error_invalid_branch),
        ACCOUNT_NUMBER_EMPTY(R.string.form_error_empty_number),
        ACCOUNT_NUMBER_INVALID(R.string.form_error_invalid_number),
        LAST_NAME_EMPTY(R.string.form_button_empty_name1),
        LAST_NAME_INVALID(R.string.form_error_invalid_name1),
        LAST_NAME_SMALL_ALPHABETIC(R.string.form_error_no_no_small_alphabetic),
        FIRST_NAME_EMPTY(R.string.form_error_empty_name2),
        FIRST_NAME_INVALID(R.string.form_error_invalid_name2),
        FIRST_NAME_SMALL_ALPHABETIC(R.string.form_error_small_alphabetic_name2),
        ;

        /**
         * The parameter type means messages can only be resolved where an EditBankAccountActivity
         * is at hand.
         */
        fun getMessage(context: EditBankAccountActivity): String {
            return context.getString(errorMessageResId)
        }
    }
}
