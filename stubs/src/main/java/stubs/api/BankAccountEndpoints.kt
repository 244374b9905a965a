package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's withdrawal bank account endpoints (app.balance.banner.BankAccountRepository):
 * bank answers the registered account (null until one is registered), bank/update registers the
 * posted one. An update without a bank, with a branch code that is not three digits, an account
 * number that is not seven digits or an empty name is refused (400) and the account stays as it was.
 */
class BankAccountEndpoints {
    data class Account(
        val bankCodeId: Int, val depositType: Int, val branchCode: String, val accountNumber: String,
        val lastName: String, val firstName: String,
    )

    var account: Account? = null

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/bank/update") { ex -> answer(ex) { update(it) } }
        server.createContext("/api/bank") { ex -> answer(ex) { show() } }
    }

    private fun show(): Any = synchronized(this) {
        mapOf(
            "result" to true,
            "bank" to account?.let {
                mapOf(
                    "bank_code_id" to it.bankCodeId, "deposit_type" to it.depositType, "branch_code" to it.branchCode,
                    "account_number" to it.accountNumber, "last_name" to it.lastName, "first_name" to it.firstName,
                )
            },
        )
    }

    private fun update(form: Map<String, String>): Any {
        val bankId = form["bank_id"]?.toIntOrNull()?.takeIf { it > 0 } ?: throw Refused(400, "Select a bank")
        val depositType = form["deposit_type"]?.toIntOrNull() ?: throw Refused(400, "Select an account type")
        val branchCode = form["branch_code"].orEmpty()
        val accountNumber = form["account_number"].orEmpty()
        if (!branchCode.matches(Regex("[0-9]{3}"))) throw Refused(400, "The branch code must be three digits")
        if (!accountNumber.matches(Regex("[0-9]{7}"))) throw Refused(400, "The account number must be seven digits")
        val lastName = form["last_name"].orEmpty()
        val firstName = form["first_name"].orEmpty()
        if (lastName.isBlank() || firstName.isBlank()) throw Refused(400, "Enter the account holder's name")
        synchronized(this) { account = Account(bankId, depositType, branchCode, accountNumber, lastName, firstName) }
        return mapOf("result" to true, "error" to null)
    }

    private fun answer(ex: HttpExchange, body: (Map<String, String>) -> Any) {
        val (status, reply) = try {
            if (ex.requestMethod != "POST") throw Refused(400, "Method not allowed")
            200 to body(ex.form())
        } catch (e: Refused) {
            400 to errorBody(e.message)
        }
        ex.sendJson(gson, status, reply)
    }
}
