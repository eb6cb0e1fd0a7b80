/*
 * Defines a thread whose run calls $_init.$currentModuleStop with the runtime given at
 * construction, so starting it stops the current module.
 */
package ballerina.ai._1;

import io.ballerina.runtime.internal.BalRuntime;

class $_init$SignalListener extends Thread {

    private BalRuntime balRuntime;

    public $_init$SignalListener(BalRuntime balRuntime) {
        this.balRuntime = balRuntime;
    }

    @Override
    public void run() {
        $_init.$currentModuleStop(balRuntime);
    }
}
