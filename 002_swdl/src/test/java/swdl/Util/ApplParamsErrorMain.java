package swdl.Util;

import swdl.Discriminator.DiscriminatorCtrl;

/** Test-only: prints every SWDL event, then loads the settings of the working directory. */
public class ApplParamsErrorMain {

    public static void main(String[] args) {
        DiscriminatorCtrl.instance().registerStatusCb(event -> true,
            (event, data) -> System.out.println("EVENT " + event.getCode() + " " + event.getMessage()), null);
        System.out.println("PORT " + ApplParams.instance().getTargetSnmpPort());
    }
}
