package com.belnevex.metroquadrado;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int animation = 2130837516;
    }

    public static final class array {
        private array() {
        }

        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099681;
        public static final int colorAccent = 2131099699;
        public static final int colorPrimary = 2131099700;
        public static final int colorPrimaryDark = 2131099701;
        public static final int purple_200 = 2131100244;
        public static final int purple_500 = 2131100245;
        public static final int purple_700 = 2131100246;
        public static final int teal_200 = 2131100260;
        public static final int teal_700 = 2131100261;
        public static final int white = 2131100267;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165926;
        public static final int activity_vertical_margin = 2131165927;
        public static final int appbar_padding = 2131165928;
        public static final int appbar_padding_top = 2131165929;
        public static final int fab_margin = 2131165996;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int borda_edt = 2131230810;
        public static final int borda_salvar = 2131230811;
        public static final int ic_delete = 2131230847;
        public static final int ic_launcher_background = 2131230849;
        public static final int ic_launcher_foreground = 2131230850;
        public static final int ic_share = 2131230858;
    }

    public static final class font {
        private font() {
        }

        public static final int architects_daughter = 2131296256;
        public static final int caveat_brush = 2131296257;
        public static final int eater = 2131296258;
    }

    public static final class id {
        private id() {
        }

        public static final int adView = 2131361862;
        public static final int btnCancelar = 2131361898;
        public static final int btnLimpar = 2131361899;
        public static final int btnSalvar = 2131361900;
        public static final int btnSalvarSql = 2131361901;
        public static final int edtObservacao = 2131361984;
        public static final int edtPreco = 2131361985;
        public static final int edtTitulo = 2131361986;
        public static final int edt_altura = 2131361987;
        public static final int edt_largura = 2131361988;
        public static final int fab = 2131361997;
        public static final int imgCompartilhar = 2131362041;
        public static final int imgDeletar = 2131362042;
        public static final int lvLista = 2131362063;
        public static final int lytSalvar = 2131362064;
        public static final int lyt_anuncioBanner = 2131362065;
        public static final int maisaplicativos = 2131362066;
        public static final int politica = 2131362160;
        public static final int privacy_settings = 2131362163;
        public static final int sobre = 2131362213;
        public static final int tablayout = 2131362239;
        public static final int tabs = 2131362240;
        public static final int title = 2131362275;
        public static final int toolbarPrincipal = 2131362279;
        public static final int txtArea = 2131362291;
        public static final int txtData = 2131362292;
        public static final int txtDataeHora = 2131362293;
        public static final int txtHora = 2131362294;
        public static final int txtMetroQuadrado = 2131362295;
        public static final int txtObservacao = 2131362296;
        public static final int txtOrcamento = 2131362297;
        public static final int txtTitulo = 2131362298;
        public static final int txtValor = 2131362299;
        public static final int view_pager = 2131362307;
        public static final int viewpager = 2131362313;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_main = 2131558428;
        public static final int activity_principal = 2131558429;
        public static final int activity_sobre = 2131558430;
        public static final int fragment_fragment1 = 2131558451;
        public static final int fragment_fragment2 = 2131558452;
        public static final int layout_anuncio = 2131558453;
        public static final int lista = 2131558454;
        public static final int salvar = 2131558509;
        public static final int toolbar = 2131558531;
    }

    public static final class menu {
        private menu() {
        }

        public static final int menu_principal = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820572;
        public static final int hello_blank_fragment = 2131820607;
        public static final int privacy_settings = 2131820701;
        public static final int sobre = 2131820710;
        public static final int tab_text_1 = 2131820712;
        public static final int tab_text_2 = 2131820713;
        public static final int title_activity_main = 2131820714;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_MetroQuadrado = 2131886686;
        public static final int Theme_MetroQuadrado_AppBarOverlay = 2131886687;
        public static final int Theme_MetroQuadrado_NoActionBar = 2131886688;
        public static final int Theme_MetroQuadrado_PopupOverlay = 2131886689;
        public static final int Toobar = 2131886790;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
    }
}
