/*
 * Each constant carries the title, subtitle, icon and background resources of one home card.
 * HomeViewModel lists every constant, so declaration order is display order, and HomeFragment
 * opens each constant by name.
 */
package home;

import ar.gob.galretix.R;

/**
 * The cards of the home screen.
 */
public enum HomeItem {
    /**
     * Backgrounds alternate green and grey down the list.
     */
    CREDENTIAL(R.string.credencial, R.string.home_credencial_desc, R.drawable.ic_logo, R.drawable.background_green_square),
    SELF_DIAGNOSIS(R.string.autodiagnostico, R.string.home_autodiagnostico, R.drawable.ic_medico, R.drawable.background_grey_square),
    HEALTH_INFO(R.string.home_salud, R.string.home_salud_desc, R.drawable.ic_perfil, R.drawable.background_green_square),
    NOTIFICATIONS(R.string.home_notificaciones, R.string.home_notificaciones_desc, R.drawable.ic_enlace, R.drawable.background_grey_square);

    public final int titleRes;
    public final int subtitleRes;
    public final int iconRes;
    public final int backgroundRes;

    HomeItem(int titleRes, int subtitleRes, int iconRes, int backgroundRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
    }
}
