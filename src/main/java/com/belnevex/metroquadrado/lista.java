/*
 * Holds one row of tbMetroQuadrado as read by the list screen, with plain getters and setters.
 * Every value except ID is kept as the stored string, so Area holds text like "2 x 3 = 6.00 m²"
 * and Orcamento holds text like "R$ 6.00", ready for display and sharing.
 */
package com.belnevex.metroquadrado;

public class lista {

    /**
     * The database key. The adapter deletes by it and sets it as the row view's tag.
     */
    private int ID;
    private String Data;
    private String Hora;
    private String Titulo;
    private String Altura;
    private String Largura;
    private String Area;
    private String Preco;
    private String Observacao;
    private String Orcamento;

    public lista(int id, String data, String hora, String titulo, String altura, String largura, String area,
                 String preco, String observacao, String orcamento) {
        this.ID = id;
        this.Data = data;
        this.Hora = hora;
        this.Titulo = titulo;
        this.Altura = altura;
        this.Largura = largura;
        this.Area = area;
        this.Preco = preco;
        this.Observacao = observacao;
        this.Orcamento = orcamento;

    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {Data = data; }

    public String getHora() {
        return Hora;
    }

    public void setHora(String hora) {Hora = hora; }

    public String getTitulo(){
        return Titulo;
    }

    public void setTitulo(String titulo){
        Titulo = titulo;
    }

    public String getAltura(){
        return Altura;
    }

    public void setAltura(String altura){
        Altura = altura;
    }

    public String getLargura(){
        return Largura;
    }

    public void setLargura(String largura){
        Largura = largura;
    }

    public String getArea(){
        return Area;
    }

    public void setArea(String area){
        Area = area;
    }

    public String getPreco(){
        return Preco;
    }

    public void setPreco(String preco){
        Preco = preco;
    }

    public String getObservacao(){
        return Observacao;
    }

    public void setObservacao(String observacao){
        Observacao = observacao;
    }

    public String getOrcamento(){
        return Orcamento;
    }

    public void setOrcamento(String orcamento){
        Orcamento = orcamento;
    }

}
