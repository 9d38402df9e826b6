/*
 * Binds the views of the R.layout.fragment_menu layout to typed final fields, so callers reach
 * each view without their own findViewById calls. Control flows from inflate to bind to the
 * private constructor. inflate builds the hierarchy, bind looks up all 123 ids under the root in
 * one fixed order, and the constructor stores what was found. Every lookup must succeed: the first
 * id that comes back null stops bind, which then throws a NullPointerException naming that id's
 * resource. An instance holds no state besides the view references, and these are fixed once it
 * exists.
 */
package lq.rekpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lq.rekpay.R;

/**
 * Implements ViewBinding by returning the ConstraintLayout kept in rootView from getRoot. The
 * constructor is private, so the static bind is the only way to get an instance, and bind only
 * builds one after every view has been found. A caller holding a FragmentMenuBinding can therefore
 * read any field without a null check. Every public field is final, so each reference is set once
 * and cannot be reassigned from outside.
 */
public final class FragmentMenuBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy. It is typed ConstraintLayout because bind casts the view it
     * receives to that type, and a root of any other class fails that cast. It is kept private and
     * exposed only through getRoot, which is the object a caller attaches or hands over as its
     * content view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of 26 ImageView divider fields, each found by its own id in bind. Field names follow
     * the id with underscores removed and the next letter capitalised. For example,
     * R.id.bottomDivider_adicionar_credito becomes bottomDividerAdicionarCredito. An id already
     * written without underscores, like this one, gives a field name identical to the id.
     */
    @NonNull
    public final ImageView bottomDivider;

    @NonNull
    public final ImageView bottomDividerAdicionarCredito;

    @NonNull
    public final ImageView bottomDividerAdicionarVeiculo;

    @NonNull
    public final ImageView bottomDividerAjuda;

    @NonNull
    public final ImageView bottomDividerAutenticacao;

    @NonNull
    public final ImageView bottomDividerAvalienos;

    @NonNull
    public final ImageView bottomDividerBiometria;

    @NonNull
    public final ImageView bottomDividerCartoes;

    @NonNull
    public final ImageView bottomDividerConvideAmigos;

    @NonNull
    public final ImageView bottomDividerExtrato;

    @NonNull
    public final ImageView bottomDividerGaragem;

    @NonNull
    public final ImageView bottomDividerInfo;

    @NonNull
    public final ImageView bottomDividerIpva;

    @NonNull
    public final ImageView bottomDividerMensagens;

    @NonNull
    public final ImageView bottomDividerMeusBoletos;

    @NonNull
    public final ImageView bottomDividerMeusCupons;

    @NonNull
    public final ImageView bottomDividerMeusDados;

    @NonNull
    public final ImageView bottomDividerMeusVeiculos;

    @NonNull
    public final ImageView bottomDividerMinhasTags;

    @NonNull
    public final ImageView bottomDividerNotificacoes;

    @NonNull
    public final ImageView bottomDividerRecarga;

    /**
     * Shares a name ending with clMenuEvRecargaList, imageViewMenuIconRecargaList and
     * textViewMenuItemRecargaList. Nothing in this class links the four: each is a separate lookup
     * by its own id, and removing one from the layout fails bind on that id alone.
     */
    @NonNull
    public final ImageView bottomDividerRecargaList;

    @NonNull
    public final ImageView bottomDividerSair;

    @NonNull
    public final ImageView bottomDividerSobre;

    @NonNull
    public final ImageView bottomDividerTpu;

    @NonNull
    public final ImageView bottomDividerVagas;

    /**
     * First of 33 ConstraintLayout fields. They share their type with each other and with
     * rootView, so the compiler cannot tell them apart in the constructor. Only the argument order
     * in bind's constructor call keeps each field matched to the view found for its own id.
     */
    @NonNull
    public final ConstraintLayout clMenuAdicionarCredito;

    @NonNull
    public final ConstraintLayout clMenuAdicionarVeiculo;

    @NonNull
    public final ConstraintLayout clMenuAjuda;

    @NonNull
    public final ConstraintLayout clMenuAutenticacao;

    @NonNull
    public final ConstraintLayout clMenuAvalienos;

    @NonNull
    public final ConstraintLayout clMenuBiometria;

    /**
     * Six fields end in Parent: Carteira, Estacionar, Gerais, Ipva, Pedagio and Pessoais. They are
     * bound exactly like the other containers. This class records no parent or child relation
     * between any of the views, so which view sits inside which is decided only by the layout
     * file.
     */
    @NonNull
    public final ConstraintLayout clMenuCarteiraParent;

    @NonNull
    public final ConstraintLayout clMenuCartoes;

    @NonNull
    public final ConstraintLayout clMenuConvideAmigos;

    @NonNull
    public final ConstraintLayout clMenuEstacionar;

    @NonNull
    public final ConstraintLayout clMenuEstacionarParent;

    @NonNull
    public final ConstraintLayout clMenuEvRecarga;

    @NonNull
    public final ConstraintLayout clMenuEvRecargaList;

    @NonNull
    public final ConstraintLayout clMenuExtrato;

    @NonNull
    public final ConstraintLayout clMenuGeraisParent;

    @NonNull
    public final ConstraintLayout clMenuHeader;

    @NonNull
    public final ConstraintLayout clMenuInfo;

    @NonNull
    public final ConstraintLayout clMenuIpva;

    @NonNull
    public final ConstraintLayout clMenuIpvaParent;

    @NonNull
    public final ConstraintLayout clMenuMensagens;

    @NonNull
    public final ConstraintLayout clMenuMeusBoletos;

    @NonNull
    public final ConstraintLayout clMenuMeusCupons;

    @NonNull
    public final ConstraintLayout clMenuMeusDados;

    @NonNull
    public final ConstraintLayout clMenuMeusGaragem;

    @NonNull
    public final ConstraintLayout clMenuMeusVeiculos;

    @NonNull
    public final ConstraintLayout clMenuMinhasTags;

    @NonNull
    public final ConstraintLayout clMenuNotificacoes;

    @NonNull
    public final ConstraintLayout clMenuPedagioParent;

    @NonNull
    public final ConstraintLayout clMenuPessoaisParent;

    @NonNull
    public final ConstraintLayout clMenuSair;

    @NonNull
    public final ConstraintLayout clMenuSobre;

    @NonNull
    public final ConstraintLayout clMenuTpu;

    @NonNull
    public final ConstraintLayout clMenuVagas;

    @NonNull
    public final ImageView imageViewMenuHeaderVoltar;

    /**
     * First of 26 icon ImageViews whose ids start with imageView_menu_icon. This one has no suffix
     * and is a separate view from every suffixed icon, with a lookup of its own. Together with
     * imageViewMenuHeaderVoltar it makes 27 image fields outside the divider group.
     */
    @NonNull
    public final ImageView imageViewMenuIcon;

    @NonNull
    public final ImageView imageViewMenuIconAdicionarCredito;

    @NonNull
    public final ImageView imageViewMenuIconAdicionarVeiculo;

    @NonNull
    public final ImageView imageViewMenuIconAjuda;

    @NonNull
    public final ImageView imageViewMenuIconAutenticacao;

    @NonNull
    public final ImageView imageViewMenuIconAvalienos;

    @NonNull
    public final ImageView imageViewMenuIconBiometria;

    @NonNull
    public final ImageView imageViewMenuIconCartoes;

    @NonNull
    public final ImageView imageViewMenuIconConvideAmigos;

    @NonNull
    public final ImageView imageViewMenuIconExtrato;

    @NonNull
    public final ImageView imageViewMenuIconGaragem;

    @NonNull
    public final ImageView imageViewMenuIconInfo;

    @NonNull
    public final ImageView imageViewMenuIconIpva;

    @NonNull
    public final ImageView imageViewMenuIconMensagens;

    @NonNull
    public final ImageView imageViewMenuIconMeusBoletos;

    @NonNull
    public final ImageView imageViewMenuIconMeusCupons;

    @NonNull
    public final ImageView imageViewMenuIconMeusDados;

    @NonNull
    public final ImageView imageViewMenuIconMeusVeiculos;

    @NonNull
    public final ImageView imageViewMenuIconMinhasTags;

    @NonNull
    public final ImageView imageViewMenuIconNotificacoes;

    @NonNull
    public final ImageView imageViewMenuIconRecarga;

    @NonNull
    public final ImageView imageViewMenuIconRecargaList;

    @NonNull
    public final ImageView imageViewMenuIconSair;

    @NonNull
    public final ImageView imageViewMenuIconSobre;

    @NonNull
    public final ImageView imageViewMenuIconTpu;

    @NonNull
    public final ImageView imageViewMenuIconVagas;

    /**
     * The only field whose name equals its id verbatim among the TextViews, because
     * R.id.mensalidadeObsTextView contains no underscores to convert.
     */
    @NonNull
    public final TextView mensalidadeObsTextView;

    /**
     * The only ScrollView field. Lookups search below the root through the whole subtree, so the
     * other views are found whether or not they sit inside this ScrollView.
     */
    @NonNull
    public final ScrollView scrollviewMenu;

    /**
     * First of 28 TextView fields whose ids start with textView_menu_item. The bare
     * textViewMenuItem has no suffix and is bound separately from the suffixed ones. With
     * mensalidadeObsTextView and the seven title fields, that makes 36 TextViews in all.
     */
    @NonNull
    public final TextView textViewMenuItem;

    @NonNull
    public final TextView textViewMenuItemAdicionarCredito;

    @NonNull
    public final TextView textViewMenuItemAdicionarVeiculo;

    @NonNull
    public final TextView textViewMenuItemAjuda;

    @NonNull
    public final TextView textViewMenuItemAutenticacao;

    @NonNull
    public final TextView textViewMenuItemAvalienos;

    @NonNull
    public final TextView textViewMenuItemBiometria;

    @NonNull
    public final TextView textViewMenuItemCartoes;

    @NonNull
    public final TextView textViewMenuItemConvideAmigos;

    @NonNull
    public final TextView textViewMenuItemExtrato;

    @NonNull
    public final TextView textViewMenuItemGaragem;

    @NonNull
    public final TextView textViewMenuItemInfo;

    @NonNull
    public final TextView textViewMenuItemIpva;

    @NonNull
    public final TextView textViewMenuItemMensagens;

    @NonNull
    public final TextView textViewMenuItemMeusBoletos;

    @NonNull
    public final TextView textViewMenuItemMeusCupons;

    @NonNull
    public final TextView textViewMenuItemMeusDados;

    @NonNull
    public final TextView textViewMenuItemMeusVeiculos;

    @NonNull
    public final TextView textViewMenuItemMinhasTags;

    /**
     * Three text fields share this stem: textViewMenuItemNotificacao,
     * textViewMenuItemNotificacaoTpu and textViewMenuItemNotificacoes. There is only one matching
     * icon, imageViewMenuIconNotificacoes, and one divider, bottomDividerNotificacoes. Code that
     * updates one of the text views must pick the field by its exact id, since the three are
     * distinct views.
     */
    @NonNull
    public final TextView textViewMenuItemNotificacao;

    @NonNull
    public final TextView textViewMenuItemNotificacaoTpu;

    @NonNull
    public final TextView textViewMenuItemNotificacoes;

    @NonNull
    public final TextView textViewMenuItemRecarga;

    @NonNull
    public final TextView textViewMenuItemRecargaList;

    @NonNull
    public final TextView textViewMenuItemSair;

    @NonNull
    public final TextView textViewMenuItemSobre;

    @NonNull
    public final TextView textViewMenuItemTpu;

    @NonNull
    public final TextView textViewMenuItemVagas;

    /**
     * First of seven title TextViews whose ids begin textViewmenu_title_. The lowercase m after
     * textView is part of the id and carries into the field name, so textViewmenu_title_carteira
     * becomes textViewmenuTitleCarteira, not textViewMenuTitleCarteira.
     */
    @NonNull
    public final TextView textViewmenuTitleCarteira;

    @NonNull
    public final TextView textViewmenuTitleEstacionamento;

    @NonNull
    public final TextView textViewmenuTitleEv;

    @NonNull
    public final TextView textViewmenuTitleGerais;

    @NonNull
    public final TextView textViewmenuTitleIpva;

    @NonNull
    public final TextView textViewmenuTitlePedagio;

    @NonNull
    public final TextView textViewmenuTitlePessoais;

    private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomDivider, @NonNull ImageView bottomDividerAdicionarCredito,
            @NonNull ImageView bottomDividerAdicionarVeiculo, @NonNull ImageView bottomDividerAjuda,
            @NonNull ImageView bottomDividerAutenticacao, @NonNull ImageView bottomDividerAvalienos,
            @NonNull ImageView bottomDividerBiometria, @NonNull ImageView bottomDividerCartoes,
            @NonNull ImageView bottomDividerConvideAmigos, @NonNull ImageView bottomDividerExtrato,
            @NonNull ImageView bottomDividerGaragem, @NonNull ImageView bottomDividerInfo,
            @NonNull ImageView bottomDividerIpva, @NonNull ImageView bottomDividerMensagens,
            @NonNull ImageView bottomDividerMeusBoletos,
            @NonNull ImageView bottomDividerMeusCupons, @NonNull ImageView bottomDividerMeusDados,
            @NonNull ImageView bottomDividerMeusVeiculos,
            @NonNull ImageView bottomDividerMinhasTags,
            @NonNull ImageView bottomDividerNotificacoes, @NonNull ImageView bottomDividerRecarga,
            @NonNull ImageView bottomDividerRecargaList, @NonNull ImageView bottomDividerSair,
            @NonNull ImageView bottomDividerSobre, @NonNull ImageView bottomDividerTpu,
            @NonNull ImageView bottomDividerVagas,
            @NonNull ConstraintLayout clMenuAdicionarCredito,
            @NonNull ConstraintLayout clMenuAdicionarVeiculo, @NonNull ConstraintLayout clMenuAjuda,
            @NonNull ConstraintLayout clMenuAutenticacao, @NonNull ConstraintLayout clMenuAvalienos,
            @NonNull ConstraintLayout clMenuBiometria,
            @NonNull ConstraintLayout clMenuCarteiraParent,
            @NonNull ConstraintLayout clMenuCartoes,
            @NonNull ConstraintLayout clMenuConvideAmigos,
            @NonNull ConstraintLayout clMenuEstacionar,
            @NonNull ConstraintLayout clMenuEstacionarParent,
            @NonNull ConstraintLayout clMenuEvRecarga,
            @NonNull ConstraintLayout clMenuEvRecargaList,
            @NonNull ConstraintLayout clMenuExtrato, @NonNull ConstraintLayout clMenuGeraisParent,
            @NonNull ConstraintLayout clMenuHeader, @NonNull ConstraintLayout clMenuInfo,
            @NonNull ConstraintLayout clMenuIpva, @NonNull ConstraintLayout clMenuIpvaParent,
            @NonNull ConstraintLayout clMenuMensagens,
            @NonNull ConstraintLayout clMenuMeusBoletos,
            @NonNull ConstraintLayout clMenuMeusCupons,
            @NonNull ConstraintLayout clMenuMeusDados,
            @NonNull ConstraintLayout clMenuMeusGaragem,
            @NonNull ConstraintLayout clMenuMeusVeiculos,
            @NonNull ConstraintLayout clMenuMinhasTags,
            @NonNull ConstraintLayout clMenuNotificacoes,
            @NonNull ConstraintLayout clMenuPedagioParent,
            @NonNull ConstraintLayout clMenuPessoaisParent, @NonNull ConstraintLayout clMenuSair,
            @NonNull ConstraintLayout clMenuSobre, @NonNull ConstraintLayout clMenuTpu,
            @NonNull ConstraintLayout clMenuVagas,
            @NonNull ImageView imageViewMenuHeaderVoltar,
            @NonNull ImageView imageViewMenuIcon,
            @NonNull ImageView imageViewMenuIconAdicionarCredito,
            @NonNull ImageView imageViewMenuIconAdicionarVeiculo,
            @NonNull ImageView imageViewMenuIconAjuda,
            @NonNull ImageView imageViewMenuIconAutenticacao,
            @NonNull ImageView imageViewMenuIconAvalienos,
            @NonNull ImageView imageViewMenuIconBiometria,
            @NonNull ImageView imageViewMenuIconCartoes,
            @NonNull ImageView imageViewMenuIconConvideAmigos,
            @NonNull ImageView imageViewMenuIconExtrato,
            @NonNull ImageView imageViewMenuIconGaragem,
            @NonNull ImageView imageViewMenuIconInfo, @NonNull ImageView imageViewMenuIconIpva,
            @NonNull ImageView imageViewMenuIconMensagens,
            @NonNull ImageView imageViewMenuIconMeusBoletos,
            @NonNull ImageView imageViewMenuIconMeusCupons,
            @NonNull ImageView imageViewMenuIconMeusDados,
            @NonNull ImageView imageViewMenuIconMeusVeiculos,
            @NonNull ImageView imageViewMenuIconMinhasTags,
            @NonNull ImageView imageViewMenuIconNotificacoes,
            @NonNull ImageView imageViewMenuIconRecarga,
            @NonNull ImageView imageViewMenuIconRecargaList,
            @NonNull ImageView imageViewMenuIconSair, @NonNull ImageView imageViewMenuIconSobre,
            @NonNull ImageView imageViewMenuIconTpu, @NonNull ImageView imageViewMenuIconVagas,
            @NonNull TextView mensalidadeObsTextView, @NonNull ScrollView scrollviewMenu,
            @NonNull TextView textViewMenuItem,
            @NonNull TextView textViewMenuItemAdicionarCredito,
            @NonNull TextView textViewMenuItemAdicionarVeiculo,
            @NonNull TextView textViewMenuItemAjuda,
            @NonNull TextView textViewMenuItemAutenticacao,
            @NonNull TextView textViewMenuItemAvalienos,
            @NonNull TextView textViewMenuItemBiometria,
            @NonNull TextView textViewMenuItemCartoes,
            @NonNull TextView textViewMenuItemConvideAmigos,
            @NonNull TextView textViewMenuItemExtrato,
            @NonNull TextView textViewMenuItemGaragem, @NonNull TextView textViewMenuItemInfo,
            @NonNull TextView textViewMenuItemIpva, @NonNull TextView textViewMenuItemMensagens,
            @NonNull TextView textViewMenuItemMeusBoletos,
            @NonNull TextView textViewMenuItemMeusCupons,
            @NonNull TextView textViewMenuItemMeusDados,
            @NonNull TextView textViewMenuItemMeusVeiculos,
            @NonNull TextView textViewMenuItemMinhasTags,
            @NonNull TextView textViewMenuItemNotificacao,
            @NonNull TextView textViewMenuItemNotificacaoTpu,
            @NonNull TextView textViewMenuItemNotificacoes,
            @NonNull TextView textViewMenuItemRecarga,
            @NonNull TextView textViewMenuItemRecargaList,
            @NonNull TextView textViewMenuItemSair, @NonNull TextView textViewMenuItemSobre,
            @NonNull TextView textViewMenuItemTpu, @NonNull TextView textViewMenuItemVagas,
            @NonNull TextView textViewmenuTitleCarteira,
            @NonNull TextView textViewmenuTitleEstacionamento,
            @NonNull TextView textViewmenuTitleEv, @NonNull TextView textViewmenuTitleGerais,
            @NonNull TextView textViewmenuTitleIpva,
            @NonNull TextView textViewmenuTitlePedagio,
            @NonNull TextView textViewmenuTitlePessoais) {
        // Plain assignments with no checks and no copies. Each field aliases the live view bind
        // found, so changes made through a field apply directly to that view in the hierarchy.
        this.rootView = rootView;
        // Assignments follow declaration order. The order has no effect at run time, because each
        // parameter goes to the field of the same name, but keeping it makes the list easy to
        // compare with the parameter list when editing.
        this.bottomDivider = bottomDivider;
        this.bottomDividerAdicionarCredito = bottomDividerAdicionarCredito;
        this.bottomDividerAdicionarVeiculo = bottomDividerAdicionarVeiculo;
        this.bottomDividerAjuda = bottomDividerAjuda;
        this.bottomDividerAutenticacao = bottomDividerAutenticacao;
        this.bottomDividerAvalienos = bottomDividerAvalienos;
        this.bottomDividerBiometria = bottomDividerBiometria;
        this.bottomDividerCartoes = bottomDividerCartoes;
        this.bottomDividerConvideAmigos = bottomDividerConvideAmigos;
        this.bottomDividerExtrato = bottomDividerExtrato;
        this.bottomDividerGaragem = bottomDividerGaragem;
        this.bottomDividerInfo = bottomDividerInfo;
        this.bottomDividerIpva = bottomDividerIpva;
        this.bottomDividerMensagens = bottomDividerMensagens;
        this.bottomDividerMeusBoletos = bottomDividerMeusBoletos;
        this.bottomDividerMeusCupons = bottomDividerMeusCupons;
        this.bottomDividerMeusDados = bottomDividerMeusDados;
        this.bottomDividerMeusVeiculos = bottomDividerMeusVeiculos;
        this.bottomDividerMinhasTags = bottomDividerMinhasTags;
        this.bottomDividerNotificacoes = bottomDividerNotificacoes;
        this.bottomDividerRecarga = bottomDividerRecarga;
        this.bottomDividerRecargaList = bottomDividerRecargaList;
        this.bottomDividerSair = bottomDividerSair;
        this.bottomDividerSobre = bottomDividerSobre;
        this.bottomDividerTpu = bottomDividerTpu;
        this.bottomDividerVagas = bottomDividerVagas;
        this.clMenuAdicionarCredito = clMenuAdicionarCredito;
        this.clMenuAdicionarVeiculo = clMenuAdicionarVeiculo;
        this.clMenuAjuda = clMenuAjuda;
        this.clMenuAutenticacao = clMenuAutenticacao;
        this.clMenuAvalienos = clMenuAvalienos;
        this.clMenuBiometria = clMenuBiometria;
        this.clMenuCarteiraParent = clMenuCarteiraParent;
        this.clMenuCartoes = clMenuCartoes;
        this.clMenuConvideAmigos = clMenuConvideAmigos;
        this.clMenuEstacionar = clMenuEstacionar;
        this.clMenuEstacionarParent = clMenuEstacionarParent;
        this.clMenuEvRecarga = clMenuEvRecarga;
        this.clMenuEvRecargaList = clMenuEvRecargaList;
        this.clMenuExtrato = clMenuExtrato;
        this.clMenuGeraisParent = clMenuGeraisParent;
        this.clMenuHeader = clMenuHeader;
        this.clMenuInfo = clMenuInfo;
        this.clMenuIpva = clMenuIpva;
        this.clMenuIpvaParent = clMenuIpvaParent;
        this.clMenuMensagens = clMenuMensagens;
        this.clMenuMeusBoletos = clMenuMeusBoletos;
        this.clMenuMeusCupons = clMenuMeusCupons;
        this.clMenuMeusDados = clMenuMeusDados;
        this.clMenuMeusGaragem = clMenuMeusGaragem;
        this.clMenuMeusVeiculos = clMenuMeusVeiculos;
        this.clMenuMinhasTags = clMenuMinhasTags;
        this.clMenuNotificacoes = clMenuNotificacoes;
        this.clMenuPedagioParent = clMenuPedagioParent;
        this.clMenuPessoaisParent = clMenuPessoaisParent;
        this.clMenuSair = clMenuSair;
        this.clMenuSobre = clMenuSobre;
        this.clMenuTpu = clMenuTpu;
        this.clMenuVagas = clMenuVagas;
        this.imageViewMenuHeaderVoltar = imageViewMenuHeaderVoltar;
        this.imageViewMenuIcon = imageViewMenuIcon;
        this.imageViewMenuIconAdicionarCredito = imageViewMenuIconAdicionarCredito;
        this.imageViewMenuIconAdicionarVeiculo = imageViewMenuIconAdicionarVeiculo;
        this.imageViewMenuIconAjuda = imageViewMenuIconAjuda;
        this.imageViewMenuIconAutenticacao = imageViewMenuIconAutenticacao;
        this.imageViewMenuIconAvalienos = imageViewMenuIconAvalienos;
        this.imageViewMenuIconBiometria = imageViewMenuIconBiometria;
        this.imageViewMenuIconCartoes = imageViewMenuIconCartoes;
        this.imageViewMenuIconConvideAmigos = imageViewMenuIconConvideAmigos;
        this.imageViewMenuIconExtrato = imageViewMenuIconExtrato;
        this.imageViewMenuIconGaragem = imageViewMenuIconGaragem;
        this.imageViewMenuIconInfo = imageViewMenuIconInfo;
        this.imageViewMenuIconIpva = imageViewMenuIconIpva;
        this.imageViewMenuIconMensagens = imageViewMenuIconMensagens;
        this.imageViewMenuIconMeusBoletos = imageViewMenuIconMeusBoletos;
        this.imageViewMenuIconMeusCupons = imageViewMenuIconMeusCupons;
        this.imageViewMenuIconMeusDados = imageViewMenuIconMeusDados;
        this.imageViewMenuIconMeusVeiculos = imageViewMenuIconMeusVeiculos;
        this.imageViewMenuIconMinhasTags = imageViewMenuIconMinhasTags;
        this.imageViewMenuIconNotificacoes = imageViewMenuIconNotificacoes;
        this.imageViewMenuIconRecarga = imageViewMenuIconRecarga;
        this.imageViewMenuIconRecargaList = imageViewMenuIconRecargaList;
        this.imageViewMenuIconSair = imageViewMenuIconSair;
        this.imageViewMenuIconSobre = imageViewMenuIconSobre;
        this.imageViewMenuIconTpu = imageViewMenuIconTpu;
        this.imageViewMenuIconVagas = imageViewMenuIconVagas;
        this.mensalidadeObsTextView = mensalidadeObsTextView;
        this.scrollviewMenu = scrollviewMenu;
        this.textViewMenuItem = textViewMenuItem;
        this.textViewMenuItemAdicionarCredito = textViewMenuItemAdicionarCredito;
        this.textViewMenuItemAdicionarVeiculo = textViewMenuItemAdicionarVeiculo;
        this.textViewMenuItemAjuda = textViewMenuItemAjuda;
        this.textViewMenuItemAutenticacao = textViewMenuItemAutenticacao;
        this.textViewMenuItemAvalienos = textViewMenuItemAvalienos;
        this.textViewMenuItemBiometria = textViewMenuItemBiometria;
        this.textViewMenuItemCartoes = textViewMenuItemCartoes;
        this.textViewMenuItemConvideAmigos = textViewMenuItemConvideAmigos;
        this.textViewMenuItemExtrato = textViewMenuItemExtrato;
        this.textViewMenuItemGaragem = textViewMenuItemGaragem;
        this.textViewMenuItemInfo = textViewMenuItemInfo;
        this.textViewMenuItemIpva = textViewMenuItemIpva;
        this.textViewMenuItemMensagens = textViewMenuItemMensagens;
        this.textViewMenuItemMeusBoletos = textViewMenuItemMeusBoletos;
        this.textViewMenuItemMeusCupons = textViewMenuItemMeusCupons;
        this.textViewMenuItemMeusDados = textViewMenuItemMeusDados;
        this.textViewMenuItemMeusVeiculos = textViewMenuItemMeusVeiculos;
        this.textViewMenuItemMinhasTags = textViewMenuItemMinhasTags;
        this.textViewMenuItemNotificacao = textViewMenuItemNotificacao;
        this.textViewMenuItemNotificacaoTpu = textViewMenuItemNotificacaoTpu;
        this.textViewMenuItemNotificacoes = textViewMenuItemNotificacoes;
        this.textViewMenuItemRecarga = textViewMenuItemRecarga;
        this.textViewMenuItemRecargaList = textViewMenuItemRecargaList;
        this.textViewMenuItemSair = textViewMenuItemSair;
        this.textViewMenuItemSobre = textViewMenuItemSobre;
        this.textViewMenuItemTpu = textViewMenuItemTpu;
        this.textViewMenuItemVagas = textViewMenuItemVagas;
        this.textViewmenuTitleCarteira = textViewmenuTitleCarteira;
        this.textViewmenuTitleEstacionamento = textViewmenuTitleEstacionamento;
        this.textViewmenuTitleEv = textViewmenuTitleEv;
        this.textViewmenuTitleGerais = textViewmenuTitleGerais;
        this.textViewmenuTitleIpva = textViewmenuTitleIpva;
        this.textViewmenuTitlePedagio = textViewmenuTitlePedagio;
        this.textViewmenuTitlePessoais = textViewmenuTitlePessoais;
    }

    /**
     * Covariant override: ViewBinding declares getRoot as returning View. Narrowing the return
     * type to ConstraintLayout lets callers use ConstraintLayout methods on the root without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the field set once in the constructor. Every call gives the same object; nothing
        // is re-inflated or looked up again.
        return rootView;
    }

    /**
     * Form for callers with no container at hand. The returned root is unattached, and the caller
     * must add it to a hierarchy, or return it where the framework does, before it appears.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means LayoutInflater builds no LayoutParams from the layout root's
        // layout_ attributes. Those sizes only take effect once the view is added to a container
        // that supplies its own params.
        return inflate(inflater, null, false);
    }

    /**
     * The parent serves two roles: it lets LayoutInflater create LayoutParams for the root, and
     * when attachToParent is true it receives the root through addView. attachToParent true
     * therefore requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is wanted. With
        // attachToRoot true, LayoutInflater.inflate returns the parent instead of the layout's
        // root, and bind would then search from and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        // attachToParent controls only the addView below. The inflate call above never attaches,
        // whatever this flag says.
        if (attachToParent) {
            // Attached only after inflation, so the view passed to bind stays the layout root.
            // addView places it after the parent's existing children and keeps the LayoutParams
            // that inflate built from the parent.
            parent.addView(root);
        }
        // Binding runs after any attach. If a view is missing, the root has already been added to
        // the parent when bind throws, and the exception reaches the caller of inflate unchanged.
        return bind(root);
    }

    /**
     * Can be used on its own for a hierarchy inflated elsewhere, as long as rootView is the
     * ConstraintLayout root of fragment_menu. It only reads the hierarchy and never changes it.
     */
    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is reported after the block.
        int id;
        // The labeled block lets each failed lookup skip the constructor call with a single break.
        // Success returns from inside the block, so only a failure reaches the code after it.
        // Setting id before every lookup keeps it equal to the id being tried, which is what the
        // error message reports.
        missingId: {
            // Lookups run in field order, and that order decides which id is reported when several
            // are absent. For example, if both bottomDivider_ajuda and cl_menu_sair are missing,
            // the fourth lookup fails first and only bottomDivider_ajuda is named. After that view
            // is added, a rerun reports cl_menu_sair.
            id = R.id.bottomDivider;
            // findChildViewById is generic in its return type, so the target type comes from this
            // declaration. A view with this id that is not an ImageView fails with
            // ClassCastException at this assignment, not with the missing-view message. The search
            // starts below rootView and goes through the whole subtree.
            ImageView bottomDivider = ViewBindings.findChildViewById(rootView, id);
            // A null result is the only failure handled here. The break leaves id set to
            // R.id.bottomDivider, so the code after the block can name it.
            if (bottomDivider == null) {
                break missingId;
            }

            // If two views in the tree share an id, the search returns the first one it reaches,
            // and that view is bound. bind does not detect the duplicate.
            id = R.id.bottomDivider_adicionar_credito;
            ImageView bottomDividerAdicionarCredito = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerAdicionarCredito == null) {
                break missingId;
            }

            id = R.id.bottomDivider_adicionar_veiculo;
            ImageView bottomDividerAdicionarVeiculo = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerAdicionarVeiculo == null) {
                break missingId;
            }

            id = R.id.bottomDivider_ajuda;
            ImageView bottomDividerAjuda = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerAjuda == null) {
                break missingId;
            }

            id = R.id.bottomDivider_autenticacao;
            ImageView bottomDividerAutenticacao = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerAutenticacao == null) {
                break missingId;
            }

            id = R.id.bottomDivider_avalienos;
            ImageView bottomDividerAvalienos = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerAvalienos == null) {
                break missingId;
            }

            id = R.id.bottomDivider_biometria;
            ImageView bottomDividerBiometria = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerBiometria == null) {
                break missingId;
            }

            id = R.id.bottomDivider_cartoes;
            ImageView bottomDividerCartoes = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerCartoes == null) {
                break missingId;
            }

            id = R.id.bottomDivider_convide_amigos;
            ImageView bottomDividerConvideAmigos = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerConvideAmigos == null) {
                break missingId;
            }

            id = R.id.bottomDivider_extrato;
            ImageView bottomDividerExtrato = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerExtrato == null) {
                break missingId;
            }

            id = R.id.bottomDivider_garagem;
            ImageView bottomDividerGaragem = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerGaragem == null) {
                break missingId;
            }

            id = R.id.bottomDivider_info;
            ImageView bottomDividerInfo = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerInfo == null) {
                break missingId;
            }

            id = R.id.bottomDivider_ipva;
            ImageView bottomDividerIpva = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerIpva == null) {
                break missingId;
            }

            id = R.id.bottomDivider_mensagens;
            ImageView bottomDividerMensagens = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerMensagens == null) {
                break missingId;
            }

            id = R.id.bottomDivider_meus_boletos;
            ImageView bottomDividerMeusBoletos = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerMeusBoletos == null) {
                break missingId;
            }

            id = R.id.bottomDivider_meus_cupons;
            ImageView bottomDividerMeusCupons = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerMeusCupons == null) {
                break missingId;
            }

            id = R.id.bottomDivider_meus_dados;
            ImageView bottomDividerMeusDados = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerMeusDados == null) {
                break missingId;
            }

            id = R.id.bottomDivider_meus_veiculos;
            ImageView bottomDividerMeusVeiculos = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerMeusVeiculos == null) {
                break missingId;
            }

            id = R.id.bottomDivider_minhas_tags;
            ImageView bottomDividerMinhasTags = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerMinhasTags == null) {
                break missingId;
            }

            id = R.id.bottomDivider_notificacoes;
            ImageView bottomDividerNotificacoes = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerNotificacoes == null) {
                break missingId;
            }

            // Like R.id.bottomDivider and the RecargaList divider that follows, this id is written
            // without underscores. Its resource name and field name therefore read the same,
            // bottomDividerRecarga.
            id = R.id.bottomDividerRecarga;
            ImageView bottomDividerRecarga = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerRecarga == null) {
                break missingId;
            }

            id = R.id.bottomDividerRecargaList;
            ImageView bottomDividerRecargaList = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerRecargaList == null) {
                break missingId;
            }

            id = R.id.bottomDivider_sair;
            ImageView bottomDividerSair = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerSair == null) {
                break missingId;
            }

            id = R.id.bottomDivider_sobre;
            ImageView bottomDividerSobre = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerSobre == null) {
                break missingId;
            }

            id = R.id.bottomDivider_tpu;
            ImageView bottomDividerTpu = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerTpu == null) {
                break missingId;
            }

            id = R.id.bottomDivider_vagas;
            ImageView bottomDividerVagas = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerVagas == null) {
                break missingId;
            }

            // Start of the ConstraintLayout lookups. Finding a container checks nothing about its
            // contents; each view inside it has its own lookup later in the sequence and can fail
            // independently.
            id = R.id.cl_menu_adicionar_credito;
            ConstraintLayout clMenuAdicionarCredito = ViewBindings.findChildViewById(rootView, id);
            if (clMenuAdicionarCredito == null) {
                break missingId;
            }

            id = R.id.cl_menu_adicionar_veiculo;
            ConstraintLayout clMenuAdicionarVeiculo = ViewBindings.findChildViewById(rootView, id);
            if (clMenuAdicionarVeiculo == null) {
                break missingId;
            }

            id = R.id.cl_menu_ajuda;
            ConstraintLayout clMenuAjuda = ViewBindings.findChildViewById(rootView, id);
            if (clMenuAjuda == null) {
                break missingId;
            }

            id = R.id.cl_menu_autenticacao;
            ConstraintLayout clMenuAutenticacao = ViewBindings.findChildViewById(rootView, id);
            if (clMenuAutenticacao == null) {
                break missingId;
            }

            id = R.id.cl_menu_avalienos;
            ConstraintLayout clMenuAvalienos = ViewBindings.findChildViewById(rootView, id);
            if (clMenuAvalienos == null) {
                break missingId;
            }

            id = R.id.cl_menu_biometria;
            ConstraintLayout clMenuBiometria = ViewBindings.findChildViewById(rootView, id);
            if (clMenuBiometria == null) {
                break missingId;
            }

            // Worked case: if cl_menu_carteira_parent is absent, the 26 divider lookups and the
            // six containers before it succeed. The 33rd lookup returns null, and bind throws with
            // the message "Missing required view with ID: <package>:id/cl_menu_carteira_parent".
            id = R.id.cl_menu_carteira_parent;
            ConstraintLayout clMenuCarteiraParent = ViewBindings.findChildViewById(rootView, id);
            if (clMenuCarteiraParent == null) {
                break missingId;
            }

            id = R.id.cl_menu_cartoes;
            ConstraintLayout clMenuCartoes = ViewBindings.findChildViewById(rootView, id);
            if (clMenuCartoes == null) {
                break missingId;
            }

            id = R.id.cl_menu_convide_amigos;
            ConstraintLayout clMenuConvideAmigos = ViewBindings.findChildViewById(rootView, id);
            if (clMenuConvideAmigos == null) {
                break missingId;
            }

            id = R.id.cl_menu_estacionar;
            ConstraintLayout clMenuEstacionar = ViewBindings.findChildViewById(rootView, id);
            if (clMenuEstacionar == null) {
                break missingId;
            }

            id = R.id.cl_menu_estacionar_parent;
            ConstraintLayout clMenuEstacionarParent = ViewBindings.findChildViewById(rootView, id);
            if (clMenuEstacionarParent == null) {
                break missingId;
            }

            id = R.id.cl_menu_ev_recarga;
            ConstraintLayout clMenuEvRecarga = ViewBindings.findChildViewById(rootView, id);
            if (clMenuEvRecarga == null) {
                break missingId;
            }

            id = R.id.cl_menu_ev_recarga_list;
            ConstraintLayout clMenuEvRecargaList = ViewBindings.findChildViewById(rootView, id);
            if (clMenuEvRecargaList == null) {
                break missingId;
            }

            id = R.id.cl_menu_extrato;
            ConstraintLayout clMenuExtrato = ViewBindings.findChildViewById(rootView, id);
            if (clMenuExtrato == null) {
                break missingId;
            }

            id = R.id.cl_menu_gerais_parent;
            ConstraintLayout clMenuGeraisParent = ViewBindings.findChildViewById(rootView, id);
            if (clMenuGeraisParent == null) {
                break missingId;
            }

            id = R.id.cl_menu_header;
            ConstraintLayout clMenuHeader = ViewBindings.findChildViewById(rootView, id);
            if (clMenuHeader == null) {
                break missingId;
            }

            id = R.id.cl_menu_info;
            ConstraintLayout clMenuInfo = ViewBindings.findChildViewById(rootView, id);
            if (clMenuInfo == null) {
                break missingId;
            }

            id = R.id.cl_menu_ipva;
            ConstraintLayout clMenuIpva = ViewBindings.findChildViewById(rootView, id);
            if (clMenuIpva == null) {
                break missingId;
            }

            id = R.id.cl_menu_ipva_parent;
            ConstraintLayout clMenuIpvaParent = ViewBindings.findChildViewById(rootView, id);
            if (clMenuIpvaParent == null) {
                break missingId;
            }

            id = R.id.cl_menu_mensagens;
            ConstraintLayout clMenuMensagens = ViewBindings.findChildViewById(rootView, id);
            if (clMenuMensagens == null) {
                break missingId;
            }

            id = R.id.cl_menu_meus_boletos;
            ConstraintLayout clMenuMeusBoletos = ViewBindings.findChildViewById(rootView, id);
            if (clMenuMeusBoletos == null) {
                break missingId;
            }

            id = R.id.cl_menu_meus_cupons;
            ConstraintLayout clMenuMeusCupons = ViewBindings.findChildViewById(rootView, id);
            if (clMenuMeusCupons == null) {
                break missingId;
            }

            id = R.id.cl_menu_meus_dados;
            ConstraintLayout clMenuMeusDados = ViewBindings.findChildViewById(rootView, id);
            if (clMenuMeusDados == null) {
                break missingId;
            }

            // The field name follows this id, so it reads clMenuMeusGaragem. The divider, icon and
            // text fields containing Garagem omit Meus, so a search by name needs both spellings.
            id = R.id.cl_menu_meus_garagem;
            ConstraintLayout clMenuMeusGaragem = ViewBindings.findChildViewById(rootView, id);
            if (clMenuMeusGaragem == null) {
                break missingId;
            }

            id = R.id.cl_menu_meus_veiculos;
            ConstraintLayout clMenuMeusVeiculos = ViewBindings.findChildViewById(rootView, id);
            if (clMenuMeusVeiculos == null) {
                break missingId;
            }

            id = R.id.cl_menu_minhas_tags;
            ConstraintLayout clMenuMinhasTags = ViewBindings.findChildViewById(rootView, id);
            if (clMenuMinhasTags == null) {
                break missingId;
            }

            id = R.id.cl_menu_notificacoes;
            ConstraintLayout clMenuNotificacoes = ViewBindings.findChildViewById(rootView, id);
            if (clMenuNotificacoes == null) {
                break missingId;
            }

            id = R.id.cl_menu_pedagio_parent;
            ConstraintLayout clMenuPedagioParent = ViewBindings.findChildViewById(rootView, id);
            if (clMenuPedagioParent == null) {
                break missingId;
            }

            id = R.id.cl_menu_pessoais_parent;
            ConstraintLayout clMenuPessoaisParent = ViewBindings.findChildViewById(rootView, id);
            if (clMenuPessoaisParent == null) {
                break missingId;
            }

            id = R.id.cl_menu_sair;
            ConstraintLayout clMenuSair = ViewBindings.findChildViewById(rootView, id);
            if (clMenuSair == null) {
                break missingId;
            }

            id = R.id.cl_menu_sobre;
            ConstraintLayout clMenuSobre = ViewBindings.findChildViewById(rootView, id);
            if (clMenuSobre == null) {
                break missingId;
            }

            id = R.id.cl_menu_tpu;
            ConstraintLayout clMenuTpu = ViewBindings.findChildViewById(rootView, id);
            if (clMenuTpu == null) {
                break missingId;
            }

            id = R.id.cl_menu_vagas;
            ConstraintLayout clMenuVagas = ViewBindings.findChildViewById(rootView, id);
            if (clMenuVagas == null) {
                break missingId;
            }

            // imageView_menu_header_voltar is found anywhere under the root, not specifically
            // inside clMenuHeader. Moving it to another container in the layout would still bind,
            // as long as the id and the ImageView type stay.
            id = R.id.imageView_menu_header_voltar;
            ImageView imageViewMenuHeaderVoltar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuHeaderVoltar == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon;
            ImageView imageViewMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIcon == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_adicionar_credito;
            ImageView imageViewMenuIconAdicionarCredito = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconAdicionarCredito == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_adicionar_veiculo;
            ImageView imageViewMenuIconAdicionarVeiculo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconAdicionarVeiculo == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_ajuda;
            ImageView imageViewMenuIconAjuda = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconAjuda == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_autenticacao;
            ImageView imageViewMenuIconAutenticacao = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconAutenticacao == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_avalienos;
            ImageView imageViewMenuIconAvalienos = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconAvalienos == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_biometria;
            ImageView imageViewMenuIconBiometria = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconBiometria == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_cartoes;
            ImageView imageViewMenuIconCartoes = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconCartoes == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_convide_amigos;
            ImageView imageViewMenuIconConvideAmigos = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconConvideAmigos == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_extrato;
            ImageView imageViewMenuIconExtrato = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconExtrato == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_garagem;
            ImageView imageViewMenuIconGaragem = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconGaragem == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_info;
            ImageView imageViewMenuIconInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconInfo == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_ipva;
            ImageView imageViewMenuIconIpva = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconIpva == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_mensagens;
            ImageView imageViewMenuIconMensagens = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconMensagens == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_meus_boletos;
            ImageView imageViewMenuIconMeusBoletos = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconMeusBoletos == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_meus_cupons;
            ImageView imageViewMenuIconMeusCupons = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconMeusCupons == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_meus_dados;
            ImageView imageViewMenuIconMeusDados = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconMeusDados == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_meus_veiculos;
            ImageView imageViewMenuIconMeusVeiculos = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconMeusVeiculos == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_minhas_tags;
            ImageView imageViewMenuIconMinhasTags = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconMinhasTags == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_notificacoes;
            ImageView imageViewMenuIconNotificacoes = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconNotificacoes == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_recarga;
            ImageView imageViewMenuIconRecarga = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconRecarga == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_recarga_list;
            ImageView imageViewMenuIconRecargaList = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconRecargaList == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_sair;
            ImageView imageViewMenuIconSair = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconSair == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_sobre;
            ImageView imageViewMenuIconSobre = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconSobre == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_tpu;
            ImageView imageViewMenuIconTpu = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconTpu == null) {
                break missingId;
            }

            id = R.id.imageView_menu_icon_vagas;
            ImageView imageViewMenuIconVagas = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMenuIconVagas == null) {
                break missingId;
            }

            // Typed TextView, so any TextView subclass with this id in the layout passes the cast
            // as well.
            id = R.id.mensalidadeObsTextView;
            TextView mensalidadeObsTextView = ViewBindings.findChildViewById(rootView, id);
            if (mensalidadeObsTextView == null) {
                break missingId;
            }

            // Typed ScrollView, so a subclass would pass. Swapping it in the layout for
            // NestedScrollView, which extends FrameLayout rather than ScrollView, would throw
            // ClassCastException here instead.
            id = R.id.scrollview_menu;
            ScrollView scrollviewMenu = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewMenu == null) {
                break missingId;
            }

            id = R.id.textView_menu_item;
            TextView textViewMenuItem = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItem == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_adicionar_credito;
            TextView textViewMenuItemAdicionarCredito = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemAdicionarCredito == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_adicionar_veiculo;
            TextView textViewMenuItemAdicionarVeiculo = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemAdicionarVeiculo == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_ajuda;
            TextView textViewMenuItemAjuda = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemAjuda == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_autenticacao;
            TextView textViewMenuItemAutenticacao = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemAutenticacao == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_avalienos;
            TextView textViewMenuItemAvalienos = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemAvalienos == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_biometria;
            TextView textViewMenuItemBiometria = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemBiometria == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_cartoes;
            TextView textViewMenuItemCartoes = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemCartoes == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_convide_amigos;
            TextView textViewMenuItemConvideAmigos = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemConvideAmigos == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_extrato;
            TextView textViewMenuItemExtrato = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemExtrato == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_garagem;
            TextView textViewMenuItemGaragem = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemGaragem == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_info;
            TextView textViewMenuItemInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemInfo == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_ipva;
            TextView textViewMenuItemIpva = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemIpva == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_mensagens;
            TextView textViewMenuItemMensagens = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemMensagens == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_meus_boletos;
            TextView textViewMenuItemMeusBoletos = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemMeusBoletos == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_meus_cupons;
            TextView textViewMenuItemMeusCupons = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemMeusCupons == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_meus_dados;
            TextView textViewMenuItemMeusDados = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemMeusDados == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_meus_veiculos;
            TextView textViewMenuItemMeusVeiculos = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemMeusVeiculos == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_minhas_tags;
            TextView textViewMenuItemMinhasTags = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemMinhasTags == null) {
                break missingId;
            }

            // Three separate lookups follow for textView_menu_item_notificacao,
            // textView_menu_item_notificacao_tpu and textView_menu_item_notificacoes. Each must
            // exist on its own; similar names do not let one satisfy another.
            id = R.id.textView_menu_item_notificacao;
            TextView textViewMenuItemNotificacao = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemNotificacao == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_notificacao_tpu;
            TextView textViewMenuItemNotificacaoTpu = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemNotificacaoTpu == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_notificacoes;
            TextView textViewMenuItemNotificacoes = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemNotificacoes == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_recarga;
            TextView textViewMenuItemRecarga = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemRecarga == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_recarga_list;
            TextView textViewMenuItemRecargaList = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemRecargaList == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_sair;
            TextView textViewMenuItemSair = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemSair == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_sobre;
            TextView textViewMenuItemSobre = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemSobre == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_tpu;
            TextView textViewMenuItemTpu = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemTpu == null) {
                break missingId;
            }

            id = R.id.textView_menu_item_vagas;
            TextView textViewMenuItemVagas = ViewBindings.findChildViewById(rootView, id);
            if (textViewMenuItemVagas == null) {
                break missingId;
            }

            id = R.id.textViewmenu_title_carteira;
            TextView textViewmenuTitleCarteira = ViewBindings.findChildViewById(rootView, id);
            if (textViewmenuTitleCarteira == null) {
                break missingId;
            }

            id = R.id.textViewmenu_title_estacionamento;
            TextView textViewmenuTitleEstacionamento = ViewBindings.findChildViewById(rootView, id);
            if (textViewmenuTitleEstacionamento == null) {
                break missingId;
            }

            id = R.id.textViewmenu_title_ev;
            TextView textViewmenuTitleEv = ViewBindings.findChildViewById(rootView, id);
            if (textViewmenuTitleEv == null) {
                break missingId;
            }

            id = R.id.textViewmenu_title_gerais;
            TextView textViewmenuTitleGerais = ViewBindings.findChildViewById(rootView, id);
            if (textViewmenuTitleGerais == null) {
                break missingId;
            }

            id = R.id.textViewmenu_title_ipva;
            TextView textViewmenuTitleIpva = ViewBindings.findChildViewById(rootView, id);
            if (textViewmenuTitleIpva == null) {
                break missingId;
            }

            id = R.id.textViewmenu_title_pedagio;
            TextView textViewmenuTitlePedagio = ViewBindings.findChildViewById(rootView, id);
            if (textViewmenuTitlePedagio == null) {
                break missingId;
            }

            // Last of the 123 lookups. Reaching the return below means every id resolved to a view
            // of its declared type.
            id = R.id.textViewmenu_title_pessoais;
            TextView textViewmenuTitlePessoais = ViewBindings.findChildViewById(rootView, id);
            if (textViewmenuTitlePessoais == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is the only check on the root's own type, and it runs
            // only after every lookup has succeeded. A root of another ViewGroup type that still
            // contains all the ids fails here with ClassCastException rather than with the
            // missing-view error. Arguments are positional and must match the constructor's
            // parameter order exactly.
            return new FragmentMenuBinding((ConstraintLayout) rootView, bottomDivider,
                    bottomDividerAdicionarCredito, bottomDividerAdicionarVeiculo, bottomDividerAjuda,
                    bottomDividerAutenticacao, bottomDividerAvalienos, bottomDividerBiometria,
                    bottomDividerCartoes, bottomDividerConvideAmigos, bottomDividerExtrato,
                    bottomDividerGaragem, bottomDividerInfo, bottomDividerIpva,
                    bottomDividerMensagens, bottomDividerMeusBoletos, bottomDividerMeusCupons,
                    bottomDividerMeusDados, bottomDividerMeusVeiculos, bottomDividerMinhasTags,
                    bottomDividerNotificacoes, bottomDividerRecarga, bottomDividerRecargaList,
                    bottomDividerSair, bottomDividerSobre, bottomDividerTpu, bottomDividerVagas,
                    clMenuAdicionarCredito, clMenuAdicionarVeiculo, clMenuAjuda, clMenuAutenticacao,
                    clMenuAvalienos, clMenuBiometria, clMenuCarteiraParent, clMenuCartoes,
                    clMenuConvideAmigos, clMenuEstacionar, clMenuEstacionarParent, clMenuEvRecarga,
                    clMenuEvRecargaList, clMenuExtrato, clMenuGeraisParent, clMenuHeader, clMenuInfo,
                    clMenuIpva, clMenuIpvaParent, clMenuMensagens, clMenuMeusBoletos,
                    clMenuMeusCupons, clMenuMeusDados, clMenuMeusGaragem, clMenuMeusVeiculos,
                    clMenuMinhasTags, clMenuNotificacoes, clMenuPedagioParent,
                    clMenuPessoaisParent, clMenuSair, clMenuSobre, clMenuTpu, clMenuVagas,
                    imageViewMenuHeaderVoltar, imageViewMenuIcon, imageViewMenuIconAdicionarCredito,
                    imageViewMenuIconAdicionarVeiculo, imageViewMenuIconAjuda,
                    imageViewMenuIconAutenticacao, imageViewMenuIconAvalienos,
                    imageViewMenuIconBiometria, imageViewMenuIconCartoes,
                    imageViewMenuIconConvideAmigos, imageViewMenuIconExtrato,
                    imageViewMenuIconGaragem, imageViewMenuIconInfo, imageViewMenuIconIpva,
                    imageViewMenuIconMensagens, imageViewMenuIconMeusBoletos,
                    imageViewMenuIconMeusCupons, imageViewMenuIconMeusDados,
                    imageViewMenuIconMeusVeiculos, imageViewMenuIconMinhasTags,
                    imageViewMenuIconNotificacoes, imageViewMenuIconRecarga,
                    imageViewMenuIconRecargaList, imageViewMenuIconSair, imageViewMenuIconSobre,
                    imageViewMenuIconTpu, imageViewMenuIconVagas, mensalidadeObsTextView,
                    scrollviewMenu, textViewMenuItem, textViewMenuItemAdicionarCredito,
                    textViewMenuItemAdicionarVeiculo, textViewMenuItemAjuda,
                    textViewMenuItemAutenticacao, textViewMenuItemAvalienos,
                    textViewMenuItemBiometria, textViewMenuItemCartoes,
                    textViewMenuItemConvideAmigos, textViewMenuItemExtrato,
                    textViewMenuItemGaragem, textViewMenuItemInfo, textViewMenuItemIpva,
                    textViewMenuItemMensagens, textViewMenuItemMeusBoletos,
                    textViewMenuItemMeusCupons, textViewMenuItemMeusDados,
                    textViewMenuItemMeusVeiculos, textViewMenuItemMinhasTags,
                    textViewMenuItemNotificacao, textViewMenuItemNotificacaoTpu,
                    textViewMenuItemNotificacoes, textViewMenuItemRecarga,
                    textViewMenuItemRecargaList, textViewMenuItemSair, textViewMenuItemSobre,
                    textViewMenuItemTpu, textViewMenuItemVagas, textViewmenuTitleCarteira,
                    textViewmenuTitleEstacionamento, textViewmenuTitleEv, textViewmenuTitleGerais,
                    textViewmenuTitleIpva, textViewmenuTitlePedagio, textViewmenuTitlePessoais);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry form,
        // such as <package>:id/cl_menu_ajuda, which reads better in a crash log than the raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so a caller that wants to handle a missing
        // view must catch that type. No partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
