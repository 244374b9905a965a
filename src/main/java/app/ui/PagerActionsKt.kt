package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import app.device.DeviceInfoSupplier
import kotlinx.coroutines.flow.combine

@Composable
fun m0.E_2.pageEffect(index: Int = 0, action: () -> Unit) {
    // The effect is not restarted when the lambda changes, yet the newest lambda is still the one
    // invoked.
    val currentAction by rememberUpdatedState(action)
    // Restarts collection whenever the receiver or index changes.
    LaunchedEffect(this,index){
       val x= snapshotFlow(LastItemVisibleCheck(this@pageEffect,index))
       val y = snapshotFlow(DeviceInfoSupplier(1,this@pageEffect))
        // Only the first flow's value passes through; the second flow just re-emits that value
        // whenever it changes.
        combine(x,y){ x,y->
            x
        }.collect {
            // Fires on every true emission, so it can repeat while the check stays true.
            if( it) currentAction()
        }
    }
}

@Composable
fun n0.T_2.tabEffect(index: Int = 0, action: () -> Unit) {
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(this,index){
        CombinedStateCollector(this@tabEffect,index,currentAction)
    }
}
