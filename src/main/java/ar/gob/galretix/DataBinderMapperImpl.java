/*
 * Turns a layout resource id plus an inflated root view into the data binding object generated for
 * that layout, and maps layout tags back to resource ids. Two static initializers fill
 * INTERNAL_LAYOUT_ID_LOOKUP and BR_NAMES when the class loads, so both tables are complete before
 * any method runs. A resource id from R.layout is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local id from 1 to 27. getDataBinder then switches on that
 * local id and checks the root view's tag before building the binding. getLayoutId goes the other
 * way, from a tag string to a resource id, and accepts only ids that are in the same table.
 */
package ar.gob.galretix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AboutBinding;
import app.databinding.AntecedentsFragmentBinding;
import app.databinding.ConfirmacionFragmentBinding;
import app.databinding.AutodiagnosticoBinding;
import app.databinding.AutodiagnosticoTemperaturaBindingImpl;
import app.databinding.CardItemBinding;
import app.databinding.SubHeaderBindingImpl;
import app.databinding.ConsejosMedirTemperaturaBinding;
import app.databinding.CredentialCardBinding;
import app.databinding.DrawerBindingImpl;
import app.databinding.HealthInfoBindingImpl;
import app.databinding.HomeItemsBinding;
import app.databinding.ItemTextBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.PbaBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.NotificationsBindingImpl;
import app.databinding.PermitItemBindingImpl;
import app.databinding.PermitQrBinding;
import app.databinding.PlateSubeBinding;
import app.databinding.QuestionItemBindingImpl;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.SimpleBindingImpl;
import app.databinding.SintomasBindingImpl;
import app.databinding.SymptomsFragmentBinding;
import app.databinding.TermsAndConditionsBindingImpl;
import app.databinding.TextItemBindingImpl;

/**
 * Holds no instance state: every method reads only the two static tables, so one instance can
 * serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and the
   * mapper methods treat 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYAUTODIAGNOSTICO = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPBA = 3;

  private static final int LAYOUT_DIALOGMEDIRTEMPERATURAINFORMACION = 4;

  private static final int LAYOUT_DIALOGTERMSANDCONDITIONSDELTA = 5;

  private static final int LAYOUT_DIVIDERVIEWHOLDER = 6;

  private static final int LAYOUT_FOOTERVIEWHOLDER = 7;

  private static final int LAYOUT_FRAGMENTAUTODIAGNOSTICOANTECEDENTES = 8;

  private static final int LAYOUT_FRAGMENTAUTODIAGNOSTICOCONFIRMACION = 9;

  private static final int LAYOUT_FRAGMENTAUTODIAGNOSTICOSINTOMAS = 10;

  private static final int LAYOUT_FRAGMENTAUTODIAGNOSTICOTEMPERATURA = 11;

  private static final int LAYOUT_FRAGMENTBASEMAINSCREEN = 12;

  private static final int LAYOUT_FRAGMENTHEALTHINFO = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTHOMEITEM = 15;

  private static final int LAYOUT_HEADERVIEWHOLDER = 16;

  private static final int LAYOUT_INICIOSPLASHFRAGMENT = 17;

  private static final int LAYOUT_ITEMCONSEJOMEDIRTEMPERATURA = 18;

  private static final int LAYOUT_NAVDRAWERLAYOUT = 19;

  private static final int LAYOUT_NEWPERMITVIEWHOLDER = 20;

  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 21;

  private static final int LAYOUT_NOTIFICATIONSITEM = 22;

  private static final int LAYOUT_QRVIEWHOLDER = 23;

  private static final int LAYOUT_SELFDIAGNOSISVIEWHOLDER = 24;

  private static final int LAYOUT_SUBHEADERVIEWHOLDER = 25;

  private static final int LAYOUT_TRIVIAVIEWHOLDER = 26;

  private static final int LAYOUT_USERINFOVIEWHOLDER = 27;

  /**
   * Maps R.layout resource ids to the LAYOUT_ constants above. The capacity of 27 equals the
   * number of entries put below, so the array is not resized while the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // One entry per LAYOUT_ constant, so every local id from 1 to 27 has a case in the
    // getDataBinder switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_autodiagnostico, LAYOUT_ACTIVITYAUTODIAGNOSTICO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pba, LAYOUT_ACTIVITYPBA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medir_temperatura_informacion, LAYOUT_DIALOGMEDIRTEMPERATURAINFORMACION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_terms_and_conditions_delta, LAYOUT_DIALOGTERMSANDCONDITIONSDELTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider_view_holder, LAYOUT_DIVIDERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_view_holder, LAYOUT_FOOTERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodiagnostico_antecedentes, LAYOUT_FRAGMENTAUTODIAGNOSTICOANTECEDENTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodiagnostico_confirmacion, LAYOUT_FRAGMENTAUTODIAGNOSTICOCONFIRMACION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodiagnostico_sintomas, LAYOUT_FRAGMENTAUTODIAGNOSTICOSINTOMAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autodiagnostico_temperatura, LAYOUT_FRAGMENTAUTODIAGNOSTICOTEMPERATURA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_main_screen, LAYOUT_FRAGMENTBASEMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_info, LAYOUT_FRAGMENTHEALTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_item, LAYOUT_FRAGMENTHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_view_holder, LAYOUT_HEADERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inicio_splash_fragment, LAYOUT_INICIOSPLASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consejo_medir_temperatura, LAYOUT_ITEMCONSEJOMEDIRTEMPERATURA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_drawer_layout, LAYOUT_NAVDRAWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_permit_view_holder, LAYOUT_NEWPERMITVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_item, LAYOUT_NOTIFICATIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_view_holder, LAYOUT_QRVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_diagnosis_view_holder, LAYOUT_SELFDIAGNOSISVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_header_view_holder, LAYOUT_SUBHEADERVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trivia_view_holder, LAYOUT_TRIVIAVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_view_holder, LAYOUT_USERINFOVIEWHOLDER);
  }

  /**
   * Supplies the other mappers to consult next to this one. Only one is added, for the library's
   * base adapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 because exactly one mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It returns null only when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it either returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, because of the SparseIntArray default, and falls straight
    // through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the lookup succeeds, so views of layouts that are not in the
      // table never need a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error and throws; it does not fall back to
        // null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default. The lookup can only yield 1 to 27, and each of those cases
      // returns or throws, so control never leaves the switch normally.
      switch(localizedLayoutId) {
        // Each case follows one pattern. The tag must equal "layout/" + layout name + "_0"
        // exactly, compared with equals and not with a prefix test, and only then is the binding
        // built from component and view. Any other tag throws IllegalArgumentException with the
        // tag it received.
        case  LAYOUT_ACTIVITYAUTODIAGNOSTICO: {
          if ("layout/activity_autodiagnostico_0".equals(tag)) {
            return new AutodiagnosticoBinding(component, view);
          }
          // The received tag is appended to the message, so a mismatched tag can be seen directly
          // in the exception text.
          throw new IllegalArgumentException("The tag for activity_autodiagnostico is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPBA: {
          if ("layout/activity_pba_0".equals(tag)) {
            // Some binding class names do not follow the layout names (header_view_holder maps
            // to CredentialCardBinding). Pairings must be read from this switch, not inferred
            // from the names.
            return new PbaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pba is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDIRTEMPERATURAINFORMACION: {
          if ("layout/dialog_medir_temperatura_informacion_0".equals(tag)) {
            return new ConsejosMedirTemperaturaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_medir_temperatura_informacion is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTERMSANDCONDITIONSDELTA: {
          if ("layout/dialog_terms_and_conditions_delta_0".equals(tag)) {
            return new TermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_terms_and_conditions_delta is invalid. Received: " + tag);
        }
        // divider_view_holder is bound by SimpleBindingImpl and footer_view_holder, below, by
        // TextItemBindingImpl. Changing either layout means changing those binding classes.
        case  LAYOUT_DIVIDERVIEWHOLDER: {
          if ("layout/divider_view_holder_0".equals(tag)) {
            return new SimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for divider_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERVIEWHOLDER: {
          if ("layout/footer_view_holder_0".equals(tag)) {
            return new TextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODIAGNOSTICOANTECEDENTES: {
          if ("layout/fragment_autodiagnostico_antecedentes_0".equals(tag)) {
            return new AntecedentsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodiagnostico_antecedentes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODIAGNOSTICOCONFIRMACION: {
          if ("layout/fragment_autodiagnostico_confirmacion_0".equals(tag)) {
            return new ConfirmacionFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodiagnostico_confirmacion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODIAGNOSTICOSINTOMAS: {
          if ("layout/fragment_autodiagnostico_sintomas_0".equals(tag)) {
            return new SymptomsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodiagnostico_sintomas is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTODIAGNOSTICOTEMPERATURA: {
          if ("layout/fragment_autodiagnostico_temperatura_0".equals(tag)) {
            return new AutodiagnosticoTemperaturaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autodiagnostico_temperatura is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEMAINSCREEN: {
          if ("layout/fragment_base_main_screen_0".equals(tag)) {
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_main_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHINFO: {
          if ("layout/fragment_health_info_0".equals(tag)) {
            return new HealthInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEITEM: {
          if ("layout/fragment_home_item_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_item is invalid. Received: " + tag);
        }
        // header_view_holder builds CredentialCardBinding. The tag is still the one derived from
        // the layout name.
        case  LAYOUT_HEADERVIEWHOLDER: {
          if ("layout/header_view_holder_0".equals(tag)) {
            return new CredentialCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_view_holder is invalid. Received: " + tag);
        }
        // inicio_splash_fragment builds AboutBinding, and user_info_view_holder, further down,
        // builds PlateSubeBinding.
        case  LAYOUT_INICIOSPLASHFRAGMENT: {
          if ("layout/inicio_splash_fragment_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inicio_splash_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSEJOMEDIRTEMPERATURA: {
          if ("layout/item_consejo_medir_temperatura_0".equals(tag)) {
            return new ItemTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consejo_medir_temperatura is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVDRAWERLAYOUT: {
          if ("layout/nav_drawer_layout_0".equals(tag)) {
            return new DrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_drawer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPERMITVIEWHOLDER: {
          if ("layout/new_permit_view_holder_0".equals(tag)) {
            return new PermitItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_permit_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSFRAGMENT: {
          if ("layout/notifications_fragment_0".equals(tag)) {
            return new NotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSITEM: {
          if ("layout/notifications_item_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QRVIEWHOLDER: {
          if ("layout/qr_view_holder_0".equals(tag)) {
            return new PermitQrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_view_holder is invalid. Received: " + tag);
        }
        // self_diagnosis_view_holder builds SintomasBindingImpl, and trivia_view_holder, next,
        // builds QuestionItemBindingImpl.
        case  LAYOUT_SELFDIAGNOSISVIEWHOLDER: {
          if ("layout/self_diagnosis_view_holder_0".equals(tag)) {
            return new SintomasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for self_diagnosis_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBHEADERVIEWHOLDER: {
          if ("layout/sub_header_view_holder_0".equals(tag)) {
            return new SubHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_header_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIVIAVIEWHOLDER: {
          if ("layout/trivia_view_holder_0".equals(tag)) {
            return new QuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trivia_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOVIEWHOLDER: {
          if ("layout/user_info_view_holder_0".equals(tag)) {
            return new PlateSubeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_view_holder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when layoutId is not in the table.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. It only checks the tag of the
   * first view and returns null on every path, so none of these 27 layouts gets a binding through
   * this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, with 0 again meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Only views[0] is checked, and only when the layout is known. An untagged first view of a
      // known layout throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a tag passes the check, since no binding is built here.
    return null;
  }

  /**
   * The layout whose root carries tag ("layout/<name>_0"), or 0 when it is not one of these.
   */
  @Override
  public int getLayoutId(String tag) {
    // Both prefix and suffix are required, so a tag such as "layout/fragment_home" without "_0",
    // or any non-layout tag, gives 0 without reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix and reads the
      // matching static int field of R.layout. For example, "layout/fragment_home_0" has length
      // 22, so substring(7, 20) gives "fragment_home". getInt(null) works because the field is
      // static.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // Returns the resource id itself, not the local id. A field that exists but belongs to a
      // layout outside the table still gives 0.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * Turns a variable id into its name for the data binding runtime.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so ids without an entry here,
    // including 2 and 3, come back as null.
    return BR_NAMES.get(localId);
  }

  /**
   * Names of the variable ids the bindings use (2, the row item, and 3, its handler, go by several
   * names).
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<String>(4);

  static {
    // Id 0, "_all", follows the data binding convention of an id that stands for every variable at
    // once.
    BR_NAMES.put(0, "_all");
    // The ids are not contiguous: 1, 4 and 5 carry names, and 2 and 3 are left unset.
    BR_NAMES.put(1, "subtitle");
    BR_NAMES.put(4, "title");
    BR_NAMES.put(5, "viewModel");
  }
}
